/*
 * A message holding two flags and a settings text. The codec writes and reads them in one fixed
 * order, both booleans before the string, so the encoder and decoder lambdas must change together.
 */
package in2bubble.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ServerConfigPayload(boolean serverControlled, boolean operator, String data) {
    public static final StreamCodec<FriendlyByteBuf, ServerConfigPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {
                buf.writeBoolean(payload.serverControlled());
                buf.writeBoolean(payload.operator());
                buf.writeUtf(payload.data());
            },
            buf -> new ServerConfigPayload(buf.readBoolean(), buf.readBoolean(), buf.readUtf()));
}
