/*
 * Reads a table laid out in a flatbuffer-style ByteBuffer. init stores the table position and
 * finds the vtable by subtracting the signed int stored at that position. It then reads the
 * vtable's length from the vtable's first short. getOffset looks up field offsets in that vtable.
 */
package app.buffer;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public abstract class FlatTable {
   public int tablePos;
   public ByteBuffer byteBuffer;
   public int vtableOffset;
   public int vtableLength;

    public FlatTable() {
        Utf8.getDefault();
    }

    public final int getOffset(int index) {
         int offset;
         // index is a byte offset from the vtable start, so indices at or past the stored length
         // read as 0, meaning the field is absent.
         if(index < this.vtableLength) {
             ByteBuffer buffer = this.byteBuffer;
             offset = buffer.getShort(this.vtableOffset + index);
         } else {
             offset = 0;
         }

         return offset;
    }

    public final void init(int pos, ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
        if(byteBuffer != null) {
            this.tablePos = pos;
            this.vtableOffset = this.tablePos - byteBuffer.getInt(this.tablePos);
            this.vtableLength = byteBuffer.getShort(this.vtableOffset);
        } else {
            // A null buffer zeroes every position, so later getOffset calls return 0 without
            // touching the buffer.
            this.tablePos = 0;
            this.vtableOffset = 0;
            this.vtableLength = 0;
        }
    }
}
