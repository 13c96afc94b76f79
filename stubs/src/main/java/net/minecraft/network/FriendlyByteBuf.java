// Stand-in for the game's FriendlyByteBuf: a netty buffer that also writes enums and capped UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

/**
 * Ordinals and string lengths go out as four-byte ints, where the game writes VarInts, so the
 * encodings differ.
 */
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too long: " + text.length() + " > " + maxLength);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        byte[] bytes = new byte[readInt()];
        readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too long: " + text.length() + " > " + maxLength);
        }
        return text;
    }
}
