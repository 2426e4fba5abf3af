// Stand-in for the game's ChunkSectionPos (class_4076): a 16-block section, section = coordinate >> 4.
// Packed into a long as 22 bits of x, 22 of z and 20 of y.
package net.minecraft;

public record class_4076(int x, int y, int z) {
    public static class_4076 method_18682(class_2338 pos) {
        return new class_4076(method_18675(pos.method_10263()), method_18675(pos.method_10264()), method_18675(pos.method_10260()));
    }

    public static class_4076 method_18676(int x, int y, int z) {
        return new class_4076(x, y, z);
    }

    public static int method_18675(int coordinate) {
        return coordinate >> 4;
    }

    public static class_4076 method_18677(long packed) {
        return new class_4076((int) (packed >> 42), (int) (packed << 44 >> 44), (int) (packed << 22 >> 42));
    }

    public long method_18694() {
        return ((long) x & 0x3FFFFF) << 42 | ((long) z & 0x3FFFFF) << 20 | ((long) y & 0xFFFFF);
    }

    public int method_18674() {
        return x;
    }

    public int method_18683() {
        return y;
    }

    public int method_18687() {
        return z;
    }

    public int method_19527() {
        return x << 4;
    }

    public int method_19528() {
        return y << 4;
    }

    public int method_19529() {
        return z << 4;
    }

    public int method_19530() {
        return (x << 4) + 15;
    }

    public int method_19531() {
        return (y << 4) + 15;
    }

    public int method_19532() {
        return (z << 4) + 15;
    }
}
