/*
 * Exchanges two type ids of package 0x7f in an APK by patching resources.arsc and compiled XML
 * entries in place, then writes every entry under its own name. main stores the ids in typeA and
 * typeB, which swapType, id and pkg all read, so they must be set before any parsing. table finds
 * package chunks; pkg swaps the type names and chunk ids and hands each type chunk to type; xml
 * walks a compiled XML tree. All reads and writes are little-endian at absolute offsets, so no
 * array ever changes length.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two type ids of the app package (0x7f) inside an APK that aapt v1 wrote: in resources.arsc
 * (type and type-spec chunk ids, the order of the type names, every reference or attribute value, bag
 * parents and bag keys) and in every compiled XML (resource map, attribute and CDATA values).
 * aapt v1 can't give type id 0x01 to anything but attr, while the committed R classes pin anim at 0x7f01
 * and attr at 0x7f03; the build links with the two swapped and this puts them back.
 * Usage: java ResTypeSwap.java in.apk out.apk 0x01 0x03
 */
public class ResTypeSwap {
    static int typeA;
    static int typeB;
    static int rewritten;

    public static void main(String[] args) throws IOException {
        // Integer.decode accepts hex such as 0x01 as well as decimal.
        typeA = Integer.decode(args[2]);
        typeB = Integer.decode(args[3]);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.equals("resources.arsc")) {
                    table(buf(data));
                } else if (name.endsWith(".xml") && data.length > 8 && (data[0] & 0xff) == 0x03 && data[1] == 0) {
                    xml(buf(data), 0);
                }
                ZipEntry o = new ZipEntry(name);
                // ZipOutputStream needs size, compressed size and CRC before writing a STORED
                // entry, and the CRC is recomputed because the bytes may have changed. Other
                // entries get the default method.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        System.out.printf("ResTypeSwap: 0x7f%02x <-> 0x7f%02x, %d ids rewritten%n", typeA, typeB, rewritten);
    }

    static ByteBuffer buf(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    static int swapType(int t) {
        // With typeA 1 and typeB 3, a 1 becomes 3, a 3 becomes 1, and a 2 stays 2.
        return t == typeA ? typeB : t == typeB ? typeA : t;
    }

    /** Rewrites a resource id in place at pos when it belongs to one of the two swapped types. */
    static void id(ByteBuffer b, int pos) {
        int v = b.getInt(pos);
        if ((v >>> 24) == 0x7f) {
            int t = (v >>> 16) & 0xff;
            int s = swapType(t);
            if (s != t) {
                // With types 1 and 3, the id 0x7f010005 gives t 1 and s 3, so it becomes
                // 0x7f030005. Ids of other packages, such as 0x01, are left alone.
                b.putInt(pos, (v & 0xff00ffff) | (s << 16));
                rewritten++;
            }
        }
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) {
            id(b, pos + 4);
        }
    }

    static void table(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff;
        int size = b.getInt(4);
        // Each chunk's total size sits at offset 4 of its header, so the walk steps from chunk to
        // chunk; only package chunks are handed on.
        for (int pos = headerSize; pos < size; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == 0x0200) {
                pkg(b, pos);
            }
        }
    }

    static void pkg(ByteBuffer b, int start) {
        int id = b.getInt(start + 8);
        if (id != 0x7f) {
            return;
        }
        int headerSize = b.getShort(start + 2) & 0xffff;
        int size = b.getInt(start + 4);
        // The typeStrings offset follows the 4-byte id and the 256-byte package name, and it is
        // relative to the package chunk.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // the type names: the string of type id N is at index N-1
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Swapping two words of the pool's offset array exchanges the names without moving string
        // data. For types 1 and 3, these are the words at offsets and offsets+8.
        int a = offsets + 4 * (typeA - 1);
        int c = offsets + 4 * (typeB - 1);
        int tmp = b.getInt(a);
        b.putInt(a, b.getInt(c));
        b.putInt(c, tmp);
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type == 0x0202) { // type spec
                // Spec and type chunks both carry the type id byte at offset 8, and both must
                // change so a type's spec and its configurations still match.
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) { // type
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                type(b, pos);
            }
        }
    }

    static void type(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        int entryCount = b.getInt(start + 12);
        int entriesStart = start + b.getInt(start + 16);
        for (int i = 0; i < entryCount; i++) {
            // Entry offsets follow the chunk header and are relative to entriesStart; -1 marks an
            // entry this configuration lacks.
            int off = b.getInt(start + headerSize + 4 * i);
            if (off == -1) {
                continue;
            }
            int e = entriesStart + off;
            int entrySize = b.getShort(e) & 0xffff;
            int flags = b.getShort(e + 2) & 0xffff;
            // Without flag bit 0x0001, one value follows the entry header. With it, the entry is a
            // map: its parent id is at 8, a count is at 12, and count 12-byte items follow the
            // header.
            if ((flags & 0x0001) == 0) {
                value(b, e + entrySize);
            } else {
                id(b, e + 8); // parent
                int count = b.getInt(e + 12);
                int map = e + entrySize;
                for (int k = 0; k < count; k++, map += 12) {
                    id(b, map); // key (an attr)
                    value(b, map + 4);
                }
            }
        }
    }

    static void xml(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        int size = b.getInt(start + 4);
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            int hs = b.getShort(pos + 2) & 0xffff;
            int cs = b.getInt(pos + 4);
            // The resource map is an array of 4-byte attribute ids after the chunk header.
            if (type == 0x0180) { // resource map
                for (int p = pos + hs; p < pos + cs; p += 4) {
                    id(b, p);
                }
            } else if (type == 0x0102) { // start element
                int ext = pos + hs;
                // Each attribute's typed value starts 12 bytes in, after its namespace, name and
                // raw value.
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < attrCount; k++) {
                    value(b, ext + attrStart + k * attrSize + 12);
                }
            } else if (type == 0x0104) { // CDATA
                // The CDATA extension is a 4-byte string reference followed by the typed value.
                value(b, pos + hs + 4);
            }
        }
    }
}
