/*
 * Holds fixed integer data and nothing else: numbered int arrays of ids, and int constants that
 * are positions inside particular arrays. A caller picks a set and reads one entry with the
 * matching constant. For example, STYLEABLE_19[STYLEABLE_19_ATTR_3] yields 2130969036. Each
 * constant belongs to one array, the one whose number it carries, and gives nothing useful against
 * another, because the same id sits at different positions in different sets. All values are fixed
 * when the class is initialized, so no call order is needed, and since every member is static no
 * instance is ever required.
 */
package app.res;

/**
 * Attribute id sets for styled views. Each STYLEABLE_n array lists attribute ids,
 * and each STYLEABLE_n_ATTR_k constant is the position of one attribute within its set.
 */
public abstract class ResourceIds
{
    /**
     * Positions into STYLEABLE_11, which has eight entries, so indices 0 through 7 cover all of
     * it. These are compile-time constants, so their values are copied into any code that reads
     * them when that code is compiled, and a changed number here reaches a caller only after the
     * caller is rebuilt. Example: STYLEABLE_11_ATTR_3 selects STYLEABLE_11[3], which is
     * 2130968923, and STYLEABLE_11_ATTR_7 selects the last entry, 2130969444.
     */
    public static final int STYLEABLE_11_ATTR_0 = 0;
    public static final int STYLEABLE_11_ATTR_1 = 1;
    public static final int STYLEABLE_11_ATTR_2 = 2;
    public static final int STYLEABLE_11_ATTR_3 = 3;
    public static final int STYLEABLE_11_ATTR_4 = 4;
    public static final int STYLEABLE_11_ATTR_5 = 5;
    public static final int STYLEABLE_11_ATTR_6 = 6;
    public static final int STYLEABLE_11_ATTR_7 = 7;
    /**
     * Positions into the two-entry STYLEABLE_13. STYLEABLE_13_ATTR_1 reads 2130969176, and any
     * index of 2 or more would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_13_ATTR_0 = 0;
    public static final int STYLEABLE_13_ATTR_1 = 1;
    /**
     * Positions 0 to 6 into STYLEABLE_19, whose seven entries they cover exactly.
     * STYLEABLE_19_ATTR_6 reads the last one, 2130969596.
     */
    public static final int STYLEABLE_19_ATTR_0 = 0;
    public static final int STYLEABLE_19_ATTR_1 = 1;
    public static final int STYLEABLE_19_ATTR_2 = 2;
    public static final int STYLEABLE_19_ATTR_3 = 3;
    public static final int STYLEABLE_19_ATTR_4 = 4;
    public static final int STYLEABLE_19_ATTR_5 = 5;
    public static final int STYLEABLE_19_ATTR_6 = 6;
    /**
     * Positions into STYLEABLE_21, which has twelve entries, so 0 through 11 reach every one; for
     * example STYLEABLE_21_ATTR_8 reads 2130969102. STYLEABLE_21_ATTR_0 reads 2130968651, an id
     * that STYLEABLE_22 holds at position 1 instead, which is why a constant must only be used
     * with its own set.
     */
    public static final int STYLEABLE_21_ATTR_0 = 0;
    public static final int STYLEABLE_21_ATTR_1 = 1;
    public static final int STYLEABLE_21_ATTR_2 = 2;
    public static final int STYLEABLE_21_ATTR_3 = 3;
    public static final int STYLEABLE_21_ATTR_4 = 4;
    public static final int STYLEABLE_21_ATTR_5 = 5;
    public static final int STYLEABLE_21_ATTR_6 = 6;
    public static final int STYLEABLE_21_ATTR_7 = 7;
    public static final int STYLEABLE_21_ATTR_8 = 8;
    public static final int STYLEABLE_21_ATTR_9 = 9;
    public static final int STYLEABLE_21_ATTR_10 = 10;
    public static final int STYLEABLE_21_ATTR_11 = 11;
    /**
     * Positions into STYLEABLE_22. Their values match the STYLEABLE_21 constants one for one, but
     * they index a different array. STYLEABLE_22_ATTR_11 reads 2130969371, while
     * STYLEABLE_21_ATTR_11 reads 2130969237.
     */
    public static final int STYLEABLE_22_ATTR_0 = 0;
    public static final int STYLEABLE_22_ATTR_1 = 1;
    public static final int STYLEABLE_22_ATTR_2 = 2;
    public static final int STYLEABLE_22_ATTR_3 = 3;
    public static final int STYLEABLE_22_ATTR_4 = 4;
    public static final int STYLEABLE_22_ATTR_5 = 5;
    public static final int STYLEABLE_22_ATTR_6 = 6;
    public static final int STYLEABLE_22_ATTR_7 = 7;
    public static final int STYLEABLE_22_ATTR_8 = 8;
    public static final int STYLEABLE_22_ATTR_9 = 9;
    public static final int STYLEABLE_22_ATTR_10 = 10;
    public static final int STYLEABLE_22_ATTR_11 = 11;
    /**
     * Positions into STYLEABLE_25, a 42-entry array, so the highest valid index is 41 and
     * STYLEABLE_25_ATTR_41 reads its last entry, 2130969524. The array is in ascending order.
     * Inserting an id ahead of an existing one would shift every later entry right by one, and
     * each constant naming a later position would then read a different id. Example:
     * STYLEABLE_25_ATTR_37 reads 2130969371 as the array stands.
     */
    public static final int STYLEABLE_25_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_3 = 3;
    public static final int STYLEABLE_25_ATTR_4 = 4;
    public static final int STYLEABLE_25_ATTR_5 = 5;
    public static final int STYLEABLE_25_ATTR_6 = 6;
    public static final int STYLEABLE_25_ATTR_7 = 7;
    public static final int STYLEABLE_25_ATTR_8 = 8;
    public static final int STYLEABLE_25_ATTR_9 = 9;
    public static final int STYLEABLE_25_ATTR_10 = 10;
    public static final int STYLEABLE_25_ATTR_11 = 11;
    public static final int STYLEABLE_25_ATTR_12 = 12;
    public static final int STYLEABLE_25_ATTR_13 = 13;
    public static final int STYLEABLE_25_ATTR_14 = 14;
    public static final int STYLEABLE_25_ATTR_15 = 15;
    public static final int STYLEABLE_25_ATTR_16 = 16;
    public static final int STYLEABLE_25_ATTR_17 = 17;
    public static final int STYLEABLE_25_ATTR_18 = 18;
    public static final int STYLEABLE_25_ATTR_19 = 19;
    public static final int STYLEABLE_25_ATTR_20 = 20;
    public static final int STYLEABLE_25_ATTR_21 = 21;
    public static final int STYLEABLE_25_ATTR_22 = 22;
    public static final int STYLEABLE_25_ATTR_23 = 23;
    public static final int STYLEABLE_25_ATTR_24 = 24;
    public static final int STYLEABLE_25_ATTR_25 = 25;
    public static final int STYLEABLE_25_ATTR_26 = 26;
    public static final int STYLEABLE_25_ATTR_27 = 27;
    public static final int STYLEABLE_25_ATTR_28 = 28;
    public static final int STYLEABLE_25_ATTR_29 = 29;
    public static final int STYLEABLE_25_ATTR_30 = 30;
    public static final int STYLEABLE_25_ATTR_31 = 31;
    public static final int STYLEABLE_25_ATTR_32 = 32;
    public static final int STYLEABLE_25_ATTR_33 = 33;
    public static final int STYLEABLE_25_ATTR_34 = 34;
    public static final int STYLEABLE_25_ATTR_35 = 35;
    public static final int STYLEABLE_25_ATTR_36 = 36;
    public static final int STYLEABLE_25_ATTR_37 = 37;
    public static final int STYLEABLE_25_ATTR_39 = 39;
    public static final int STYLEABLE_25_ATTR_40 = 40;
    public static final int STYLEABLE_25_ATTR_41 = 41;
    /**
     * Positions into the seven-entry STYLEABLE_26. STYLEABLE_26_ATTR_4 reads 2130969369, the same
     * id that STYLEABLE_66_ATTR_1 reads from its own three-entry set.
     */
    public static final int STYLEABLE_26_ATTR_0 = 0;
    public static final int STYLEABLE_26_ATTR_1 = 1;
    public static final int STYLEABLE_26_ATTR_2 = 2;
    public static final int STYLEABLE_26_ATTR_3 = 3;
    public static final int STYLEABLE_26_ATTR_4 = 4;
    public static final int STYLEABLE_26_ATTR_5 = 5;
    public static final int STYLEABLE_26_ATTR_6 = 6;
    /**
     * The only valid position in the one-entry STYLEABLE_27, reading 2130969594.
     */
    public static final int STYLEABLE_27_ATTR_0 = 0;
    /**
     * Positions into STYLEABLE_28. STYLEABLE_28_ATTR_0 reads 2130969223, the id that also forms
     * the whole of STYLEABLE_92, and STYLEABLE_28_ATTR_1 reads 2130969370.
     */
    public static final int STYLEABLE_28_ATTR_0 = 0;
    public static final int STYLEABLE_28_ATTR_1 = 1;
    /**
     * Positions into STYLEABLE_42. Its first entry, 2130968661, is also the single entry of
     * STYLEABLE_44, so STYLEABLE_42_ATTR_0 and STYLEABLE_44_ATTR_0 read the same id from two
     * different arrays.
     */
    public static final int STYLEABLE_42_ATTR_0 = 0;
    public static final int STYLEABLE_42_ATTR_1 = 1;
    /**
     * Positions into STYLEABLE_43, which has seventeen entries at indices 0 through 16.
     * STYLEABLE_43_ATTR_0 reads its first entry, 16842766, and STYLEABLE_43_ATTR_16 reads its
     * last, 2130969589.
     */
    public static final int STYLEABLE_43_ATTR_0 = 0;
    public static final int STYLEABLE_43_ATTR_1 = 1;
    public static final int STYLEABLE_43_ATTR_2 = 2;
    public static final int STYLEABLE_43_ATTR_3 = 3;
    public static final int STYLEABLE_43_ATTR_4 = 4;
    public static final int STYLEABLE_43_ATTR_5 = 5;
    public static final int STYLEABLE_43_ATTR_6 = 6;
    public static final int STYLEABLE_43_ATTR_7 = 7;
    public static final int STYLEABLE_43_ATTR_8 = 8;
    public static final int STYLEABLE_43_ATTR_9 = 9;
    public static final int STYLEABLE_43_ATTR_10 = 10;
    public static final int STYLEABLE_43_ATTR_11 = 11;
    public static final int STYLEABLE_43_ATTR_12 = 12;
    public static final int STYLEABLE_43_ATTR_15 = 15;
    public static final int STYLEABLE_43_ATTR_16 = 16;
    /**
     * The single valid position in the one-entry STYLEABLE_44.
     */
    public static final int STYLEABLE_44_ATTR_0 = 0;
    /**
     * Positions into the two-entry STYLEABLE_45: index 0 reads 2130969097 and index 1 reads
     * 2130969181.
     */
    public static final int STYLEABLE_45_ATTR_0 = 0;
    public static final int STYLEABLE_45_ATTR_1 = 1;
    /**
     * Positions into the three-entry STYLEABLE_48. STYLEABLE_48_ATTR_2 reads its last entry,
     * 2130969006.
     */
    public static final int STYLEABLE_48_ATTR_0 = 0;
    public static final int STYLEABLE_48_ATTR_1 = 1;
    public static final int STYLEABLE_48_ATTR_2 = 2;
    /**
     * The only position in STYLEABLE_64, whose one id, 16843296, also appears at position 2 of
     * STYLEABLE_98.
     */
    public static final int STYLEABLE_64_ATTR_0 = 0;
    /**
     * Positions into STYLEABLE_65, a 21-entry array, so indices run 0 through 20.
     * STYLEABLE_65_ATTR_6 reads 2130968651 and STYLEABLE_65_ATTR_20 reads 2130969447.
     */
    public static final int STYLEABLE_65_ATTR_0 = 0;
    public static final int STYLEABLE_65_ATTR_1 = 1;
    public static final int STYLEABLE_65_ATTR_2 = 2;
    public static final int STYLEABLE_65_ATTR_3 = 3;
    public static final int STYLEABLE_65_ATTR_4 = 4;
    public static final int STYLEABLE_65_ATTR_5 = 5;
    public static final int STYLEABLE_65_ATTR_6 = 6;
    public static final int STYLEABLE_65_ATTR_7 = 7;
    public static final int STYLEABLE_65_ATTR_8 = 8;
    public static final int STYLEABLE_65_ATTR_9 = 9;
    public static final int STYLEABLE_65_ATTR_10 = 10;
    public static final int STYLEABLE_65_ATTR_11 = 11;
    public static final int STYLEABLE_65_ATTR_12 = 12;
    public static final int STYLEABLE_65_ATTR_13 = 13;
    public static final int STYLEABLE_65_ATTR_14 = 14;
    public static final int STYLEABLE_65_ATTR_15 = 15;
    public static final int STYLEABLE_65_ATTR_16 = 16;
    public static final int STYLEABLE_65_ATTR_19 = 19;
    public static final int STYLEABLE_65_ATTR_20 = 20;
    /**
     * Positions 0 to 2 into the three entries of STYLEABLE_66. STYLEABLE_66_ATTR_2 reads
     * 2130969416, which is also the last entry of STYLEABLE_26.
     */
    public static final int STYLEABLE_66_ATTR_0 = 0;
    public static final int STYLEABLE_66_ATTR_1 = 1;
    public static final int STYLEABLE_66_ATTR_2 = 2;
    /**
     * Positions into STYLEABLE_70. That array and STYLEABLE_71 hold the same two ids in the same
     * order, so STYLEABLE_70_ATTR_k and STYLEABLE_71_ATTR_k read equal values for k of 0 or 1. The
     * two arrays are still separate objects, and a write to an element of one leaves the other
     * unchanged.
     */
    public static final int STYLEABLE_70_ATTR_0 = 0;
    public static final int STYLEABLE_70_ATTR_1 = 1;
    /**
     * Positions into STYLEABLE_71. Index 1 reads 2130969590, which is also the only entry of
     * STYLEABLE_110.
     */
    public static final int STYLEABLE_71_ATTR_0 = 0;
    public static final int STYLEABLE_71_ATTR_1 = 1;
    /**
     * Positions into STYLEABLE_72, which holds 2130969371 then 2130969374. The same pair appears,
     * in the same order, inside many longer sets, for example at positions 37 and 38 of
     * STYLEABLE_25 and at 53 and 54 of STYLEABLE_115.
     */
    public static final int STYLEABLE_72_ATTR_0 = 0;
    public static final int STYLEABLE_72_ATTR_1 = 1;
    /**
     * Positions into STYLEABLE_73. Its entries differ from STYLEABLE_74 only at position 0, so
     * index 1 reads 16844159 and index 2 reads 2130969180 in both sets.
     */
    public static final int STYLEABLE_73_ATTR_0 = 0;
    public static final int STYLEABLE_73_ATTR_1 = 1;
    public static final int STYLEABLE_73_ATTR_2 = 2;
    /**
     * Positions 0 to 2 into STYLEABLE_74. STYLEABLE_74_ATTR_0 reads 16842804, while
     * STYLEABLE_73_ATTR_0 reads 16843958.
     */
    public static final int STYLEABLE_74_ATTR_0 = 0;
    public static final int STYLEABLE_74_ATTR_1 = 1;
    public static final int STYLEABLE_74_ATTR_2 = 2;
    /**
     * The sole valid position in the one-entry STYLEABLE_75, reading 2130969261.
     */
    public static final int STYLEABLE_75_ATTR_0 = 0;
    /**
     * Positions into STYLEABLE_85, a 23-entry array. STYLEABLE_85_ATTR_3 reads 2130968923 and
     * STYLEABLE_85_ATTR_20 reads 2130969237, the same id found at position 11 of STYLEABLE_21.
     */
    public static final int STYLEABLE_85_ATTR_0 = 0;
    public static final int STYLEABLE_85_ATTR_1 = 1;
    public static final int STYLEABLE_85_ATTR_2 = 2;
    public static final int STYLEABLE_85_ATTR_3 = 3;
    public static final int STYLEABLE_85_ATTR_4 = 4;
    public static final int STYLEABLE_85_ATTR_5 = 5;
    public static final int STYLEABLE_85_ATTR_6 = 6;
    public static final int STYLEABLE_85_ATTR_7 = 7;
    public static final int STYLEABLE_85_ATTR_8 = 8;
    public static final int STYLEABLE_85_ATTR_9 = 9;
    public static final int STYLEABLE_85_ATTR_10 = 10;
    public static final int STYLEABLE_85_ATTR_11 = 11;
    public static final int STYLEABLE_85_ATTR_12 = 12;
    public static final int STYLEABLE_85_ATTR_13 = 13;
    public static final int STYLEABLE_85_ATTR_14 = 14;
    public static final int STYLEABLE_85_ATTR_15 = 15;
    public static final int STYLEABLE_85_ATTR_16 = 16;
    public static final int STYLEABLE_85_ATTR_17 = 17;
    public static final int STYLEABLE_85_ATTR_18 = 18;
    public static final int STYLEABLE_85_ATTR_19 = 19;
    public static final int STYLEABLE_85_ATTR_20 = 20;
    /**
     * The three constants here each index a one-entry array: STYLEABLE_92, STYLEABLE_96 or
     * STYLEABLE_97. Zero is the only value any of them can take without an
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_92_ATTR_0 = 0;
    public static final int STYLEABLE_96_ATTR_0 = 0;
    public static final int STYLEABLE_97_ATTR_0 = 0;
    /**
     * Positions into STYLEABLE_99, which has ten entries, so 0 through 9 span it.
     * STYLEABLE_99_ATTR_0 reads 2130968820 and STYLEABLE_99_ATTR_9 reads 2130968830.
     */
    public static final int STYLEABLE_99_ATTR_0 = 0;
    public static final int STYLEABLE_99_ATTR_1 = 1;
    public static final int STYLEABLE_99_ATTR_2 = 2;
    public static final int STYLEABLE_99_ATTR_3 = 3;
    public static final int STYLEABLE_99_ATTR_4 = 4;
    public static final int STYLEABLE_99_ATTR_5 = 5;
    public static final int STYLEABLE_99_ATTR_6 = 6;
    public static final int STYLEABLE_99_ATTR_7 = 7;
    public static final int STYLEABLE_99_ATTR_8 = 8;
    public static final int STYLEABLE_99_ATTR_9 = 9;
    /**
     * Positions into the eight-entry STYLEABLE_103. STYLEABLE_103_ATTR_4 reads 2130968651, the id
     * found at position 0 of STYLEABLE_21 and at position 6 of STYLEABLE_65. STYLEABLE_103_ATTR_7
     * reads the last entry, 2130969227.
     */
    public static final int STYLEABLE_103_ATTR_0 = 0;
    public static final int STYLEABLE_103_ATTR_1 = 1;
    public static final int STYLEABLE_103_ATTR_2 = 2;
    public static final int STYLEABLE_103_ATTR_3 = 3;
    public static final int STYLEABLE_103_ATTR_4 = 4;
    public static final int STYLEABLE_103_ATTR_5 = 5;
    public static final int STYLEABLE_103_ATTR_6 = 6;
    public static final int STYLEABLE_103_ATTR_7 = 7;
    /**
     * Positions into STYLEABLE_111, whose three ids are 16842754, 16842994 and 16843087, in that
     * order.
     */
    public static final int STYLEABLE_111_ATTR_0 = 0;
    public static final int STYLEABLE_111_ATTR_1 = 1;
    public static final int STYLEABLE_111_ATTR_2 = 2;
    /**
     * Positions into STYLEABLE_112, a 25-entry array with indices 0 through 24.
     * STYLEABLE_112_ATTR_0 reads 2130969465 and STYLEABLE_112_ATTR_24 reads 2130969490.
     */
    public static final int STYLEABLE_112_ATTR_0 = 0;
    public static final int STYLEABLE_112_ATTR_1 = 1;
    public static final int STYLEABLE_112_ATTR_2 = 2;
    public static final int STYLEABLE_112_ATTR_3 = 3;
    public static final int STYLEABLE_112_ATTR_4 = 4;
    public static final int STYLEABLE_112_ATTR_5 = 5;
    public static final int STYLEABLE_112_ATTR_6 = 6;
    public static final int STYLEABLE_112_ATTR_7 = 7;
    public static final int STYLEABLE_112_ATTR_8 = 8;
    public static final int STYLEABLE_112_ATTR_9 = 9;
    public static final int STYLEABLE_112_ATTR_10 = 10;
    public static final int STYLEABLE_112_ATTR_11 = 11;
    public static final int STYLEABLE_112_ATTR_12 = 12;
    public static final int STYLEABLE_112_ATTR_13 = 13;
    public static final int STYLEABLE_112_ATTR_14 = 14;
    public static final int STYLEABLE_112_ATTR_15 = 15;
    public static final int STYLEABLE_112_ATTR_16 = 16;
    public static final int STYLEABLE_112_ATTR_17 = 17;
    public static final int STYLEABLE_112_ATTR_18 = 18;
    public static final int STYLEABLE_112_ATTR_19 = 19;
    public static final int STYLEABLE_112_ATTR_20 = 20;
    public static final int STYLEABLE_112_ATTR_21 = 21;
    public static final int STYLEABLE_112_ATTR_22 = 22;
    public static final int STYLEABLE_112_ATTR_23 = 23;
    public static final int STYLEABLE_112_ATTR_24 = 24;
    /**
     * Positions into the sixteen-entry STYLEABLE_113. STYLEABLE_113_ATTR_12 reads 2130968994 and
     * STYLEABLE_113_ATTR_14 reads 2130969495.
     */
    public static final int STYLEABLE_113_ATTR_0 = 0;
    public static final int STYLEABLE_113_ATTR_1 = 1;
    public static final int STYLEABLE_113_ATTR_2 = 2;
    public static final int STYLEABLE_113_ATTR_3 = 3;
    public static final int STYLEABLE_113_ATTR_4 = 4;
    public static final int STYLEABLE_113_ATTR_5 = 5;
    public static final int STYLEABLE_113_ATTR_6 = 6;
    public static final int STYLEABLE_113_ATTR_7 = 7;
    public static final int STYLEABLE_113_ATTR_8 = 8;
    public static final int STYLEABLE_113_ATTR_9 = 9;
    public static final int STYLEABLE_113_ATTR_10 = 10;
    public static final int STYLEABLE_113_ATTR_12 = 12;
    public static final int STYLEABLE_113_ATTR_14 = 14;
    /**
     * The one valid position in the one-entry STYLEABLE_114, reading 2130969521.
     */
    public static final int STYLEABLE_114_ATTR_0 = 0;
    /**
     * Positions into STYLEABLE_115, which has 63 entries, the most of any set that has constants
     * here. STYLEABLE_115_ATTR_62 reads its last id, 2130969457. Because the array is ascending,
     * STYLEABLE_115_ATTR_55 reads 2130969432, which is greater than every id at lower positions.
     */
    public static final int STYLEABLE_115_ATTR_0 = 0;
    public static final int STYLEABLE_115_ATTR_1 = 1;
    public static final int STYLEABLE_115_ATTR_2 = 2;
    public static final int STYLEABLE_115_ATTR_3 = 3;
    public static final int STYLEABLE_115_ATTR_4 = 4;
    public static final int STYLEABLE_115_ATTR_5 = 5;
    public static final int STYLEABLE_115_ATTR_6 = 6;
    public static final int STYLEABLE_115_ATTR_7 = 7;
    public static final int STYLEABLE_115_ATTR_8 = 8;
    public static final int STYLEABLE_115_ATTR_9 = 9;
    public static final int STYLEABLE_115_ATTR_10 = 10;
    public static final int STYLEABLE_115_ATTR_11 = 11;
    public static final int STYLEABLE_115_ATTR_12 = 12;
    public static final int STYLEABLE_115_ATTR_13 = 13;
    public static final int STYLEABLE_115_ATTR_14 = 14;
    public static final int STYLEABLE_115_ATTR_15 = 15;
    public static final int STYLEABLE_115_ATTR_16 = 16;
    public static final int STYLEABLE_115_ATTR_17 = 17;
    public static final int STYLEABLE_115_ATTR_18 = 18;
    public static final int STYLEABLE_115_ATTR_19 = 19;
    public static final int STYLEABLE_115_ATTR_20 = 20;
    public static final int STYLEABLE_115_ATTR_21 = 21;
    public static final int STYLEABLE_115_ATTR_22 = 22;
    public static final int STYLEABLE_115_ATTR_23 = 23;
    public static final int STYLEABLE_115_ATTR_24 = 24;
    public static final int STYLEABLE_115_ATTR_25 = 25;
    public static final int STYLEABLE_115_ATTR_26 = 26;
    public static final int STYLEABLE_115_ATTR_27 = 27;
    public static final int STYLEABLE_115_ATTR_28 = 28;
    public static final int STYLEABLE_115_ATTR_29 = 29;
    public static final int STYLEABLE_115_ATTR_30 = 30;
    public static final int STYLEABLE_115_ATTR_31 = 31;
    public static final int STYLEABLE_115_ATTR_32 = 32;
    public static final int STYLEABLE_115_ATTR_33 = 33;
    public static final int STYLEABLE_115_ATTR_34 = 34;
    public static final int STYLEABLE_115_ATTR_35 = 35;
    public static final int STYLEABLE_115_ATTR_36 = 36;
    public static final int STYLEABLE_115_ATTR_37 = 37;
    public static final int STYLEABLE_115_ATTR_38 = 38;
    public static final int STYLEABLE_115_ATTR_39 = 39;
    public static final int STYLEABLE_115_ATTR_40 = 40;
    public static final int STYLEABLE_115_ATTR_41 = 41;
    public static final int STYLEABLE_115_ATTR_42 = 42;
    public static final int STYLEABLE_115_ATTR_43 = 43;
    public static final int STYLEABLE_115_ATTR_44 = 44;
    public static final int STYLEABLE_115_ATTR_45 = 45;
    public static final int STYLEABLE_115_ATTR_46 = 46;
    public static final int STYLEABLE_115_ATTR_47 = 47;
    public static final int STYLEABLE_115_ATTR_48 = 48;
    public static final int STYLEABLE_115_ATTR_49 = 49;
    public static final int STYLEABLE_115_ATTR_50 = 50;
    public static final int STYLEABLE_115_ATTR_51 = 51;
    public static final int STYLEABLE_115_ATTR_52 = 52;
    public static final int STYLEABLE_115_ATTR_55 = 55;
    public static final int STYLEABLE_115_ATTR_56 = 56;
    public static final int STYLEABLE_115_ATTR_57 = 57;
    public static final int STYLEABLE_115_ATTR_58 = 58;
    public static final int STYLEABLE_115_ATTR_59 = 59;
    public static final int STYLEABLE_115_ATTR_60 = 60;
    public static final int STYLEABLE_115_ATTR_61 = 61;
    public static final int STYLEABLE_115_ATTR_62 = 62;
    /**
     * Positions 0 to 2 into the three-entry STYLEABLE_116. STYLEABLE_116_ATTR_2 reads 2130968935.
     */
    public static final int STYLEABLE_116_ATTR_0 = 0;
    public static final int STYLEABLE_116_ATTR_1 = 1;
    public static final int STYLEABLE_116_ATTR_2 = 2;

    /**
     * Within every set below, entries are in strictly ascending order with no repeats, and the
     * position constants above depend on that order staying fixed. Each field is final, but that
     * fixes only the array reference: any code can overwrite an element, and every reader of the
     * field then sees the change because all share one array. STYLEABLE_1 has 29 entries.
     */
    public static final int[] STYLEABLE_1 = new int[]{2130968642, 2130968649, 2130968650, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
                                                      2130968809, 2130968878, 2130968898, 2130968899, 2130968923, 2130969019, 2130969025, 2130969034,
                                                      2130969035, 2130969038, 2130969051, 2130969088, 2130969198, 2130969262, 2130969312, 2130969320,
                                                      2130969321, 2130969451, 2130969454, 2130969545, 2130969555};
    /**
     * One-entry set. Its id, 16842931, also opens STYLEABLE_38 and STYLEABLE_60, at position 0 in
     * each.
     */
    public static final int[] STYLEABLE_2 = new int[]{16842931};
    /**
     * Its single id, 16843071, also appears at position 0 of STYLEABLE_24 and at position 11 of
     * STYLEABLE_33.
     */
    public static final int[] STYLEABLE_3 = new int[]{16843071};
    /**
     * Holds no entries, so its length is 0. Reading any index from it throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static final int[] STYLEABLE_4 = new int[]{};
    /**
     * Six entries. The first two, 2130968642 and 2130968649, are also the first two entries of
     * STYLEABLE_1.
     */
    public static final int[] STYLEABLE_5 = new int[]{2130968642, 2130968649, 2130968762, 2130969019, 2130969454, 2130969555};
    public static final int[] STYLEABLE_6 = new int[]{2130968945, 2130969062};
    /**
     * Eight entries. Its first id, 16842994, also sits at position 1 of STYLEABLE_111 and of
     * STYLEABLE_125.
     */
    public static final int[] STYLEABLE_7 = new int[]{16842994, 2130968698, 2130968699, 2130969187, 2130969188, 2130969258, 2130969405, 2130969414};
    /**
     * Holds the same six ids, in the same order, as STYLEABLE_106, but as a separate array, so
     * changing an element of one leaves the other as it was.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Holds 16843161 at position 1. The same id is at position 0 of STYLEABLE_10 and is the only
     * entry of STYLEABLE_107.
     */
    public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Read through the STYLEABLE_11_ATTR constants, which span all eight entries.
     */
    public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130968923, 2130968946, 2130969177, 2130969178, 2130969444};
    public static final int[] STYLEABLE_12 = new int[]{2130969438, 2130969439, 2130969441, 2130969442};
    /**
     * Read through STYLEABLE_13_ATTR_0 and STYLEABLE_13_ATTR_1. Its two ids are consecutive
     * integers.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130969175, 2130969176};
    public static final int[] STYLEABLE_14 = new int[]{16843033, 2130969429, 2130969543, 2130969544};
    public static final int[] STYLEABLE_15 = new int[]{16843074, 2130969539, 2130969540, 2130969541};
    public static final int[] STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-one entries, of which only the first is below 2130968635.
     */
    public static final int[] STYLEABLE_17 = new int[]{16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968907, 2130968908,
                                                       2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130968915, 2130968971, 2130968994,
                                                       2130969004, 2130969111, 2130969180, 2130969495, 2130969523};
    /**
     * Over a hundred entries. A given id's position can only be found by counting from the start;
     * for example, position 2 holds 2130968578.
     */
    public static final int[] STYLEABLE_18 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                                                       2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                                                       2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                                                       2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                                                       2130968612, 2130968615, 2130968616, 2130968617, 2130968618, 2130968633, 2130968673, 2130968691,
                                                       2130968692, 2130968693, 2130968694, 2130968695, 2130968701, 2130968702, 2130968715, 2130968724,
                                                       2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968783,
                                                       2130968784, 2130968791, 2130968817, 2130968893, 2130968894, 2130968895, 2130968900, 2130968902,
                                                       2130968917, 2130968918, 2130968920, 2130968921, 2130968922, 2130969034, 2130969049, 2130969183,
                                                       2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
                                                       2130969194, 2130969195, 2130969196, 2130969197, 2130969287, 2130969288, 2130969289, 2130969311,
                                                       2130969313, 2130969326, 2130969329, 2130969330, 2130969331, 2130969361, 2130969362, 2130969363,
                                                       2130969364, 2130969426, 2130969427, 2130969463, 2130969506, 2130969508, 2130969509, 2130969510,
                                                       2130969512, 2130969513, 2130969514, 2130969515, 2130969518, 2130969519, 2130969559, 2130969560,
                                                       2130969561, 2130969562, 2130969598, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
                                                       2130969613, 2130969614, 2130969615, 2130969616, 2130969617};
    public static final int[] STYLEABLE_19 = new int[]{2130968643, 2130968653, 2130968655, 2130969036, 2130969229, 2130969266, 2130969596};
    /**
     * Eleven entries. The last three, at positions 8 to 10, are the same ids, in the same order,
     * that make up the whole of STYLEABLE_52.
     */
    public static final int[] STYLEABLE_20 = new int[]{2130968651, 2130968923, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969026,
                                                       2130969277, 2130969279, 2130969280};
    public static final int[] STYLEABLE_21 = new int[]{2130968651, 2130968923, 2130969080, 2130969083, 2130969085, 2130969086, 2130969089, 2130969101,
                                                       2130969102, 2130969103, 2130969110, 2130969237};
    /**
     * Thirteen entries, read through the STYLEABLE_22_ATTR constants.
     */
    public static final int[] STYLEABLE_22 = new int[]{16843840, 2130968651, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669,
                                                       2130968670, 2130968671, 2130969010, 2130969371, 2130969374};
    public static final int[] STYLEABLE_23 = new int[]{2130968619};
    /**
     * Thirteen entries. The first two, 16843071 and 16843072, are also adjacent in STYLEABLE_33,
     * at positions 11 and 12.
     */
    public static final int[] STYLEABLE_24 = new int[]{16843071, 16843072, 2130968705, 2130968706, 2130968707, 2130968709, 2130968710, 2130968711,
                                                       2130968810, 2130968811, 2130968812, 2130968813, 2130968814};
    /**
     * The 42-entry set indexed by the STYLEABLE_25_ATTR constants.
     */
    public static final int[] STYLEABLE_25 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968718, 2130968719,
                                                       2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731,
                                                       2130968732, 2130968733, 2130968734, 2130968735, 2130968740, 2130968741, 2130968742, 2130968744,
                                                       2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968936,
                                                       2130969024, 2130969039, 2130969043, 2130969341, 2130969371, 2130969374, 2130969401, 2130969520,
                                                       2130969524};
    /**
     * Seven entries, indexed by the STYLEABLE_26_ATTR constants.
     */
    public static final int[] STYLEABLE_26 = new int[]{2130968717, 2130968736, 2130968737, 2130968738, 2130969369, 2130969415, 2130969416};
    public static final int[] STYLEABLE_27 = new int[]{2130969594};
    public static final int[] STYLEABLE_28 = new int[]{2130969223, 2130969370};
    /**
     * Seventeen entries, all in ascending order.
     */
    public static final int[] STYLEABLE_29 = new int[]{2130968766, 2130968767, 2130968815, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952,
                                                       2130968953, 2130968954, 2130969232, 2130969351, 2130969353, 2130969445, 2130969545, 2130969546,
                                                       2130969558};
    public static final int[] STYLEABLE_30 = new int[]{2130969119, 2130969120};
    public static final int[] STYLEABLE_31 = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969107};
    public static final int[] STYLEABLE_32 = new int[]{16843015, 2130968696, 2130968703, 2130968704};
    /**
     * Over a hundred entries, sharing long runs of ids with STYLEABLE_36 but not their positions.
     * For example, 2130968624 is at position 27 here and at position 29 in STYLEABLE_36, because
     * STYLEABLE_36 has two extra ids, 16843189 and 16843190, earlier in the array.
     */
    public static final int[] STYLEABLE_33 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                                       16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                                                       16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968658,
                                                       2130968659, 2130968660, 2130968714, 2130968800, 2130968906, 2130968974, 2130968975, 2130968976,
                                                       2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984,
                                                       2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969121,
                                                       2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
                                                       2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                                                       2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                                                       2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                                                       2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                                                       2130969162, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                                                       2130969171, 2130969252, 2130969253, 2130969295, 2130969302, 2130969577, 2130969579, 2130969599};
    /**
     * Shares the run starting at 2130969121 with STYLEABLE_33, STYLEABLE_36 and STYLEABLE_58, but
     * each set places that run at its own offset, so positions from one set cannot be reused in
     * another.
     */
    public static final int[] STYLEABLE_34 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                                                       16843071, 16843072, 16843699, 16843700, 16843840, 2130968658, 2130968659, 2130968660, 2130968714,
                                                       2130968797, 2130968800, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
                                                       2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988,
                                                       2130968989, 2130968990, 2130968991, 2130968992, 2130969113, 2130969121, 2130969122, 2130969123,
                                                       2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                                                       2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                                                       2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
                                                       2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                                                       2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969164,
                                                       2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969174};
    public static final int[] STYLEABLE_35 = new int[]{2130968802, 2130969306};
    /**
     * Its position 29 holds 2130968624, which STYLEABLE_33 holds at position 27. The shift of two
     * comes from 16843189 and 16843190, which appear only here.
     */
    public static final int[] STYLEABLE_36 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                                       16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                                                       16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                                                       2130968624, 2130968658, 2130968659, 2130968660, 2130968714, 2130968800, 2130968892, 2130968906,
                                                       2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
                                                       2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990,
                                                       2130968991, 2130968992, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
                                                       2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                                                       2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
                                                       2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
                                                       2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
                                                       2130969159, 2130969160, 2130969161, 2130969162, 2130969164, 2130969165, 2130969166, 2130969167,
                                                       2130969168, 2130969169, 2130969170, 2130969171, 2130969252, 2130969253, 2130969295, 2130969302,
                                                       2130969577, 2130969579};
    public static final int[] STYLEABLE_37 = new int[]{2130969106, 2130969443};
    public static final int[] STYLEABLE_38 = new int[]{16842931, 2130969116, 2130969117, 2130969118, 2130969163, 2130969172, 2130969173};
    public static final int[] STYLEABLE_39 = new int[]{2130968632, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968879,
                                                       2130968880};
    public static final int[] STYLEABLE_40 = new int[]{2130968630, 2130968631, 2130968656, 2130968769, 2130968911, 2130969009, 2130969425, 2130969527};
    public static final int[] STYLEABLE_41 = new int[]{2130968765, 2130968923, 2130968955, 2130969024, 2130969401, 2130969412};
    public static final int[] STYLEABLE_42 = new int[]{2130968661, 2130968662};
    /**
     * Seventeen entries, indexed by the STYLEABLE_43_ATTR constants; position 0 holds 16842766.
     */
    public static final int[] STYLEABLE_43 = new int[]{16842766, 2130968651, 2130968652, 2130968672, 2130968923, 2130968936, 2130968962, 2130968963,
                                                       2130969024, 2130969037, 2130969231, 2130969318, 2130969341, 2130969371, 2130969374, 2130969401,
                                                       2130969589};
    public static final int[] STYLEABLE_44 = new int[]{2130968661};
    public static final int[] STYLEABLE_45 = new int[]{2130969097, 2130969181};
    public static final int[] STYLEABLE_46 = new int[]{2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001};
    public static final int[] STYLEABLE_47 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968993, 2130969003, 2130969004, 2130969005,
                                                       2130969585};
    /**
     * Three entries, read through STYLEABLE_48_ATTR_0 to STYLEABLE_48_ATTR_2.
     */
    public static final int[] STYLEABLE_48 = new int[]{16843017, 16843264, 2130969006};
    public static final int[] STYLEABLE_49 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                                                       16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_50 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_51 = new int[]{2130968622, 2130968689, 2130968816, 2130968869, 2130969275, 2130969342, 2130969343, 2130969344,
                                                       2130969602};
    /**
     * Consists of 2130969277, 2130969279 and 2130969280, the same ids that occupy positions 8 to
     * 10 of STYLEABLE_20.
     */
    public static final int[] STYLEABLE_52 = new int[]{2130969277, 2130969279, 2130969280};
    /**
     * Eighteen entries. Its opening id, 16843551, also opens STYLEABLE_54 and STYLEABLE_56.
     */
    public static final int[] STYLEABLE_53 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                                                       16843560, 16843770, 16843840, 2130968871, 2130969008, 2130969252, 2130969254, 2130969577, 2130969579};
    /**
     * Twenty entries. The first sixteen match STYLEABLE_56 position by position. From position 16
     * the two sets diverge: here position 16 holds 2130969604, while STYLEABLE_56 holds 2130969603
     * there.
     */
    public static final int[] STYLEABLE_54 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                                                       16843840, 2130968871, 2130969008, 2130969252, 2130969254, 2130969577, 2130969579, 2130969604,
                                                       2130969605, 2130969606, 2130969607};
    public static final int[] STYLEABLE_55 = new int[]{2130968871, 2130968906, 2130969008, 2130969105, 2130969254, 2130969295, 2130969297, 2130969298,
                                                       2130969299, 2130969300, 2130969417, 2130969577};
    /**
     * Twenty entries. Its last four are 2130969603 to 2130969606, while STYLEABLE_54 ends with
     * 2130969604 to 2130969607, so each index from 16 to 19 reads a value one smaller here.
     */
    public static final int[] STYLEABLE_56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                                                       16843840, 2130968871, 2130969008, 2130969252, 2130969254, 2130969577, 2130969579, 2130969603,
                                                       2130969604, 2130969605, 2130969606};
    public static final int[] STYLEABLE_57 = new int[]{2130969008, 2130969254, 2130969255, 2130969256, 2130969268, 2130969270, 2130969271, 2130969581,
                                                       2130969582, 2130969583};
    /**
     * Its position 0 holds 16842948, the same id that opens STYLEABLE_33, STYLEABLE_34 and
     * STYLEABLE_36.
     */
    public static final int[] STYLEABLE_58 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                                                       2130968658, 2130968659, 2130968660, 2130968714, 2130968800, 2130969121, 2130969122, 2130969123,
                                                       2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                                                       2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                                                       2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
                                                       2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156,
                                                       2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969164, 2130969165,
                                                       2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969230, 2130969234,
                                                       2130969238, 2130969242};
    public static final int[] STYLEABLE_59 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968899, 2130968901, 2130969236, 2130969399};
    public static final int[] STYLEABLE_60 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_61 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_62 = new int[]{2130968644, 2130968645, 2130968646, 2130968647};
    public static final int[] STYLEABLE_63 = new int[]{2130969200, 2130969201, 2130969202, 2130969203, 2130969204};
    /**
     * The single entry of this set, 16843296, is read through STYLEABLE_64_ATTR_0.
     */
    public static final int[] STYLEABLE_64 = new int[]{16843296};
    /**
     * Twenty-one entries. Its last two, 2130969446 and 2130969447, also close STYLEABLE_69 and
     * STYLEABLE_100.
     */
    public static final int[] STYLEABLE_65 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652, 2130968825,
                                                       2130968923, 2130969038, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969341,
                                                       2130969371, 2130969374, 2130969446, 2130969447};
    /**
     * Three entries, read through the STYLEABLE_66_ATTR constants.
     */
    public static final int[] STYLEABLE_66 = new int[]{2130968716, 2130969369, 2130969416};
    public static final int[] STYLEABLE_67 = new int[]{16843277, 2130968881, 2130968882, 2130968883, 2130968884, 2130969328, 2130969618, 2130969619,
                                                       2130969620};
    public static final int[] STYLEABLE_68 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969081, 2130969090, 2130969091, 2130969098,
                                                       2130969099, 2130969103};
    /**
     * Twelve entries. Positions 10 and 11 hold 2130969446 and 2130969447, which STYLEABLE_65 holds
     * at positions 19 and 20.
     */
    public static final int[] STYLEABLE_69 = new int[]{16843237, 2130968708, 2130968718, 2130968720, 2130968721, 2130968722, 2130969341, 2130969371,
                                                       2130969374, 2130969440, 2130969446, 2130969447};
    /**
     * Two entries, identical in value and order to STYLEABLE_71.
     */
    public static final int[] STYLEABLE_70 = new int[]{2130968703, 2130969590};
    public static final int[] STYLEABLE_71 = new int[]{2130968703, 2130969590};
    /**
     * The two-entry set read through STYLEABLE_72_ATTR_0 and STYLEABLE_72_ATTR_1.
     */
    public static final int[] STYLEABLE_72 = new int[]{2130969371, 2130969374};
    public static final int[] STYLEABLE_73 = new int[]{16843958, 16844159, 2130969180};
    public static final int[] STYLEABLE_74 = new int[]{16842804, 16844159, 2130969180};
    public static final int[] STYLEABLE_75 = new int[]{2130969261};
    public static final int[] STYLEABLE_76 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_77 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                                                       16843235, 16843236, 16843237, 16843375, 2130968591, 2130968609, 2130968611, 2130968621, 2130968803,
                                                       2130969044, 2130969045, 2130969267, 2130969397, 2130969564};
    public static final int[] STYLEABLE_78 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969317, 2130969449};
    public static final int[] STYLEABLE_79 = new int[]{2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248};
    public static final int[] STYLEABLE_80 = new int[]{2130968624, 2130968906, 2130969251, 2130969253, 2130969295, 2130969577};
    public static final int[] STYLEABLE_81 = new int[]{2130969269, 2130969272};
    public static final int[] STYLEABLE_82 = new int[]{2130968628, 2130968870, 2130969113, 2130969249, 2130969252, 2130969402};
    public static final int[] STYLEABLE_83 = new int[]{2130968886, 2130969114};
    public static final int[] STYLEABLE_84 = new int[]{2130969492, 2130969493, 2130969494};
    /**
     * Twenty-three entries, indexed by the STYLEABLE_85_ATTR constants. Its last two ids are
     * 2130969371 and 2130969374.
     */
    public static final int[] STYLEABLE_85 = new int[]{16842964, 16842973, 16843039, 2130968923, 2130969018, 2130969080, 2130969082, 2130969084,
                                                       2130969085, 2130969086, 2130969087, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                                                       2130969095, 2130969096, 2130969100, 2130969103, 2130969237, 2130969371, 2130969374};
    public static final int[] STYLEABLE_86 = new int[]{2130968754, 2130969491};
    public static final int[] STYLEABLE_87 = new int[]{2130968903, 2130968904, 2130968905, 2130969179, 2130969226, 2130969233, 2130969257, 2130969264,
                                                       2130969273, 2130969565, 2130969566, 2130969567};
    public static final int[] STYLEABLE_88 = new int[]{16843126, 16843465, 2130969274};
    public static final int[] STYLEABLE_89 = new int[]{2130969437};
    public static final int[] STYLEABLE_90 = new int[]{16843065, 2130968747, 2130968748, 2130969012, 2130969052, 2130969053, 2130969054, 2130969059,
                                                       2130969060, 2130969064, 2130969182, 2130969239, 2130969398, 2130969570};
    public static final int[] STYLEABLE_91 = new int[]{16842972, 16843551, 2130969152, 2130969252, 2130969599};
    /**
     * One entry, 2130969223, equal to position 0 of STYLEABLE_28.
     */
    public static final int[] STYLEABLE_92 = new int[]{2130969223};
    public static final int[] STYLEABLE_93 = new int[]{2130969240, 2130969595};
    public static final int[] STYLEABLE_94 = new int[]{2130969276, 2130969282};
    public static final int[] STYLEABLE_95 = new int[]{16842948, 16842987, 16842993, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
                                                       2130969115, 2130969339, 2130969424, 2130969430};
    public static final int[] STYLEABLE_96 = new int[]{2130969063};
    public static final int[] STYLEABLE_97 = new int[]{2130968668};
    /**
     * Seventeen entries. Position 2 holds 16843296, the only id in STYLEABLE_64.
     */
    public static final int[] STYLEABLE_98 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968755, 2130968796, 2130968887, 2130969011,
                                                       2130969046, 2130969112, 2130969323, 2130969324, 2130969359, 2130969360, 2130969450, 2130969458,
                                                       2130969600};
    /**
     * Ten entries, read through STYLEABLE_99_ATTR_0 to STYLEABLE_99_ATTR_9.
     */
    public static final int[] STYLEABLE_99 = new int[]{2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828,
                                                       2130968829, 2130968830};
    /**
     * Four entries. The first two match STYLEABLE_72, and the last two match the final two entries
     * of STYLEABLE_65 and STYLEABLE_69.
     */
    public static final int[] STYLEABLE_100 = new int[]{2130969371, 2130969374, 2130969446, 2130969447};
    public static final int[] STYLEABLE_101 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969013, 2130969014, 2130969108, 2130969109,
                                                        2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969536, 2130969537, 2130969538,
                                                        2130969542, 2130969570, 2130969571, 2130969572, 2130969573};
    public static final int[] STYLEABLE_102 = new int[]{2130969420, 2130969421, 2130969422};
    /**
     * Eight entries. Positions 4 and 5 hold 2130968651 and 2130968652, the same pair that
     * STYLEABLE_43 holds at positions 1 and 2.
     */
    public static final int[] STYLEABLE_103 = new int[]{16843039, 2130968610, 2130968625, 2130968648, 2130968651, 2130968652, 2130968923, 2130969227};
    public static final int[] STYLEABLE_104 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969312};
    public static final int[] STYLEABLE_105 = new int[]{16842960, 2130968801};
    /**
     * Same six ids, in the same order, as STYLEABLE_8, held in its own array.
     */
    public static final int[] STYLEABLE_106 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161, the id at position 1 of STYLEABLE_9.
     */
    public static final int[] STYLEABLE_107 = new int[]{16843161};
    public static final int[] STYLEABLE_108 = new int[]{2130968888};
    public static final int[] STYLEABLE_109 = new int[]{16843044, 16843045, 16843074, 2130969404, 2130969428, 2130969461, 2130969462, 2130969464,
                                                        2130969533, 2130969534, 2130969535, 2130969569, 2130969574, 2130969575};
    /**
     * One entry, 2130969590, the id at position 1 of both STYLEABLE_70 and STYLEABLE_71.
     */
    public static final int[] STYLEABLE_110 = new int[]{2130969590};
    public static final int[] STYLEABLE_111 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-five entries running upward from 2130969465 to 2130969490, read through the
     * STYLEABLE_112_ATTR constants.
     */
    public static final int[] STYLEABLE_112 = new int[]{2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
                                                        2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480,
                                                        2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969488, 2130969489,
                                                        2130969490};
    /**
     * Sixteen entries, indexed by the STYLEABLE_113_ATTR constants.
     */
    public static final int[] STYLEABLE_113 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                                                        16843108, 16843692, 16844165, 2130968994, 2130969004, 2130969495, 2130969523};
    public static final int[] STYLEABLE_114 = new int[]{2130969521};
    /**
     * Sixty-three entries, indexed by the STYLEABLE_115_ATTR constants; position 62 is the last.
     */
    public static final int[] STYLEABLE_115 = new int[]{16842766, 16842906, 16843088, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
                                                        2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968831, 2130968832,
                                                        2130968833, 2130968834, 2130968835, 2130968836, 2130968928, 2130968929, 2130968930, 2130968931,
                                                        2130968932, 2130968933, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942,
                                                        2130968943, 2130968947, 2130969020, 2130969021, 2130969022, 2130969023, 2130969030, 2130969031,
                                                        2130969032, 2130969033, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969303,
                                                        2130969304, 2130969305, 2130969314, 2130969315, 2130969316, 2130969371, 2130969374, 2130969432,
                                                        2130969433, 2130969434, 2130969435, 2130969436, 2130969455, 2130969456, 2130969457};
    /**
     * Three entries. Its first id, 16842804, also opens STYLEABLE_17, STYLEABLE_25 and
     * STYLEABLE_74.
     */
    public static final int[] STYLEABLE_116 = new int[]{16842804, 2130968934, 2130968935};
    public static final int[] STYLEABLE_117 = new int[]{16842927, 16843072, 2130968697, 2130968763, 2130968764, 2130968804, 2130968805, 2130968806,
                                                        2130968807, 2130968808, 2130968809, 2130969198, 2130969199, 2130969228, 2130969237, 2130969259,
                                                        2130969260, 2130969312, 2130969451, 2130969452, 2130969453, 2130969545, 2130969547, 2130969548,
                                                        2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554};
    /**
     * Seven entries, ending with 2130968651.
     */
    public static final int[] STYLEABLE_118 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968651};
    /**
     * Eleven entries, from 16843552 through 16843840. The same eleven ids appear consecutively at
     * positions 14 to 24 of STYLEABLE_33.
     */
    public static final int[] STYLEABLE_119 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                                                        16843770, 16843840};
    public static final int[] STYLEABLE_120 = new int[]{16842960, 2130968640, 2130968798, 2130968799, 2130968919, 2130969114, 2130969250, 2130969295,
                                                        2130969431, 2130969576, 2130969578};
    public static final int[] STYLEABLE_121 = new int[]{2130968801, 2130969333, 2130969334, 2130969335, 2130969336};
    /**
     * Five entries. Its first id, 16842752, is the smallest value in any set here.
     */
    public static final int[] STYLEABLE_122 = new int[]{16842752, 16842970, 2130969278, 2130969281, 2130969525};
    /**
     * Three entries. The last two, 2130968651 and 2130968652, also appear together in
     * STYLEABLE_43, STYLEABLE_65 and STYLEABLE_103, each time at different positions.
     */
    public static final int[] STYLEABLE_123 = new int[]{16842964, 2130968651, 2130968652};
    /**
     * One entry, 16842948. The same id opens STYLEABLE_33, STYLEABLE_34, STYLEABLE_36,
     * STYLEABLE_58 and STYLEABLE_95, and sits at position 1 of STYLEABLE_59.
     */
    public static final int[] STYLEABLE_124 = new int[]{16842948};
    /**
     * Three entries. Position 0 holds 16842960, which STYLEABLE_105 and STYLEABLE_120 also hold at
     * position 0.
     */
    public static final int[] STYLEABLE_125 = new int[]{16842960, 16842994, 16842995};
}
