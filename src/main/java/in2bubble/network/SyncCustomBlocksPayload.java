/*
 * Carries the custom block list as a single string, written with writeUtf and read back with
 * readUtf.
 */
package in2bubble.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record SyncCustomBlocksPayload(String data) {
    public static final StreamCodec<FriendlyByteBuf, SyncCustomBlocksPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeUtf(payload.data()), buf -> new SyncCustomBlocksPayload(buf.readUtf()));
}
