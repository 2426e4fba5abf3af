// Stand-in for the game's ClientWorld (class_638): block states by position, air where nothing was
// set; the loaded chunk columns; the bottom and top Y (inclusive). The host sets blocks and loads columns.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_638 implements class_1920 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Set<Long> loadedColumns = new HashSet<>();
    private final int bottomY;
    private final int topY;

    public class_638(int bottomY, int topY) {
        this.bottomY = bottomY;
        this.topY = topY;
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        states.put(pos.method_10062(), block.method_9564());
    }

    public void loadColumn(int chunkX, int chunkZ) {
        loadedColumns.add(columnKey(chunkX, chunkZ));
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return loadedColumns.contains(columnKey(chunkX, chunkZ));
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_31600() {
        return topY;
    }

    private static long columnKey(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL);
    }
}
