// Host stand-in (Minecraft): packet bytes with var-ints, enums and capped strings.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf bytes;

    public FriendlyByteBuf(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        bytes.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = bytes.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void m_130068_(Enum<?> value) {
        m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    /**
     * Minecraft throws EncoderException here and also rejects text over maxLength*3 UTF-8 bytes;
     * this stub throws IllegalArgumentException and checks only the character count.
     */
    public void m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf.length);
        bytes.writeBytes(utf);
    }

    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed");
        }
        String text = bytes.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed");
        }
        return text;
    }
}
