/*
 * An empty message. The codec writes no bytes and decoding builds a fresh instance, so only the
 * message type carries meaning.
 */
package in2bubble.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record RequestServerConfigPayload() {
    public static final StreamCodec<FriendlyByteBuf, RequestServerConfigPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> { }, buf -> new RequestServerConfigPayload());
}
