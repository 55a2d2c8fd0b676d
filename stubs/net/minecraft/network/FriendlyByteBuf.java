// Stand-in: a string is its UTF-8 length, then its bytes.
package net.minecraft.network;

import io.netty.buffer.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public String readUtf() { return readCharSequence(readInt(), UTF_8).toString(); }

    @Override
    public FriendlyByteBuf writeBoolean(boolean value) {
        super.writeBoolean(value);
        return this;
    }

    public FriendlyByteBuf writeUtf(String value) {
        writeInt(ByteBufUtil.utf8Bytes(value)).writeCharSequence(value, UTF_8);
        return this;
    }
}
