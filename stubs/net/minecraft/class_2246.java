// Stand-in for the game's Blocks (class_2246): each block that the mod names, registered in
// class_7923.field_41175 under minecraft:<name>. The blocks of OreVisionBlockFilter's fixed set that
// no other rule names get a neutral id, block_<number>; air and stone are for the host's worlds.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    /**
     * The game registers each of these blocks under its own name, so any check that leans on a
     * block_ id holds only here.
     */
    public static final class_2248 field_9974 = register("block_9974");
    public static final class_2248 field_9980 = register("block_9980");
    public static final class_2248 field_10013 = register("emerald_ore");
    public static final class_2248 field_10027 = register("block_10027");
    public static final class_2248 field_10029 = register("block_10029");
    public static final class_2248 field_10034 = register("block_10034");
    public static final class_2248 field_10080 = register("redstone_ore");
    public static final class_2248 field_10083 = register("block_10083");
    public static final class_2248 field_10090 = register("lapis_ore");
    public static final class_2248 field_10099 = register("block_10099");
    public static final class_2248 field_10105 = register("block_10105");
    public static final class_2248 field_10108 = register("block_10108");
    /**
     * In the game, lava and water are fluid blocks; here they are plain blocks like the rest.
     */
    public static final class_2248 field_10164 = register("lava");
    public static final class_2248 field_10181 = register("block_10181");
    public static final class_2248 field_10211 = register("block_10211");
    public static final class_2248 field_10212 = register("iron_ore");
    public static final class_2248 field_10213 = register("nether_quartz_ore");
    public static final class_2248 field_10247 = register("block_10247");
    public static final class_2248 field_10293 = register("block_10293");
    public static final class_2248 field_10301 = register("block_10301");
    public static final class_2248 field_10302 = register("block_10302");
    public static final class_2248 field_10316 = register("block_10316");
    public static final class_2248 field_10333 = register("block_10333");
    public static final class_2248 field_10336 = register("block_10336");
    public static final class_2248 field_10341 = register("block_10341");
    public static final class_2248 field_10380 = register("block_10380");
    public static final class_2248 field_10382 = register("water");
    public static final class_2248 field_10414 = register("block_10414");
    public static final class_2248 field_10418 = register("coal_ore");
    public static final class_2248 field_10424 = register("block_10424");
    public static final class_2248 field_10442 = register("diamond_ore");
    public static final class_2248 field_10443 = register("block_10443");
    public static final class_2248 field_10485 = register("block_10485");
    public static final class_2248 field_10504 = register("block_10504");
    public static final class_2248 field_10523 = register("block_10523");
    public static final class_2248 field_10535 = register("block_10535");
    public static final class_2248 field_10571 = register("gold_ore");
    public static final class_2248 field_10609 = register("block_10609");
    public static final class_2248 field_10613 = register("block_10613");
    public static final class_2248 field_16328 = register("block_16328");
    public static final class_2248 field_16329 = register("block_16329");
    public static final class_2248 field_16330 = register("block_16330");
    public static final class_2248 field_16331 = register("block_16331");
    public static final class_2248 field_16333 = register("block_16333");
    public static final class_2248 field_16334 = register("block_16334");
    public static final class_2248 field_16335 = register("block_16335");
    public static final class_2248 field_16336 = register("block_16336");
    public static final class_2248 field_16337 = register("block_16337");
    public static final class_2248 field_16541 = register("block_16541");
    public static final class_2248 field_16999 = register("block_16999");
    public static final class_2248 field_17350 = register("block_17350");
    public static final class_2248 field_17563 = register("block_17563");
    public static final class_2248 field_22092 = register("block_22092");
    public static final class_2248 field_22093 = register("block_22093");
    public static final class_2248 field_22109 = register("ancient_debris");
    public static final class_2248 field_22110 = register("block_22110");
    public static final class_2248 field_23077 = register("nether_gold_ore");
    public static final class_2248 field_23860 = register("block_23860");
    public static final class_2248 field_27120 = register("copper_ore");
    public static final class_2248 field_27159 = register("block_27159");
    public static final class_2248 field_27160 = register("block_27160");
    public static final class_2248 field_27161 = register("block_27161");
    public static final class_2248 field_27162 = register("block_27162");
    public static final class_2248 field_27163 = register("block_27163");
    public static final class_2248 field_27164 = register("block_27164");
    public static final class_2248 field_29026 = register("deepslate_gold_ore");
    public static final class_2248 field_29027 = register("deepslate_iron_ore");
    public static final class_2248 field_29028 = register("deepslate_lapis_ore");
    public static final class_2248 field_29029 = register("deepslate_diamond_ore");
    public static final class_2248 field_29030 = register("deepslate_redstone_ore");
    public static final class_2248 field_29219 = register("deepslate_coal_ore");
    public static final class_2248 field_29220 = register("deepslate_emerald_ore");
    public static final class_2248 field_29221 = register("deepslate_copper_ore");
    public static final class_2248 field_40276 = register("block_40276");
    public static final class_2248 field_46284 = register("attached_pumpkin_stem");
    public static final class_2248 field_46285 = register("attached_melon_stem");
    public static final class_2248 field_46286 = register("pumpkin_stem");
    public static final class_2248 field_46287 = register("melon_stem");
    public static final class_2248 field_61902 = register("block_61902");
    public static final class_2248 field_61903 = register("block_61903");

    private class_2246() {
    }

    /**
     * Every block here is a bare class_2248 with one default state. The game builds its blocks
     * with their own settings, and many with their own subclasses and state properties.
     */
    private static class_2248 register(String name) {
        return class_7923.field_41175.register(class_2960.method_60655("minecraft", name), new class_2248());
    }
}
