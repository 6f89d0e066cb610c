/*
 * Holds two kinds of public static data that are read together: int arrays named styleableN, and
 * int index fields named styleableN_attrM that give a position inside the array with the same N. A
 * lookup takes the form styleableN[styleableN_attrM]; the compiler does not link the two, so the
 * pairing rests only on the shared N in the names. The class is abstract and declares no
 * constructor or methods, so all access goes through its static members. No field is final, so
 * every value is read from its field at run time, and a reassignment anywhere is seen by every
 * later read.
 */
package app.resources;

/**
 * Styleable attribute arrays ({@code styleableN}) and, for each of them, the position of an
 * attribute inside that array ({@code styleableN_attrM}).
 */
public abstract class ResourceIds {

    /**
     * Each index field stores the number that follows attr in its own name, here 10. Traced:
     * styleable4 lists 28 values, so styleable4[styleable4_attr10] passes positions 0 through 9
     * and returns the eleventh value, 2130968693. An index must stay below the length of its own
     * array, or the read throws ArrayIndexOutOfBoundsException; a negative value would throw the
     * same way.
     */
    public static int styleable4_attr10 = 10;
    /**
     * styleable6 holds 17 values, so its usable range is 0 to 16, and index 15 reads the
     * second-to-last one, 2130969647. Its fields cover all 17 positions, 0 through 16, though 15
     * and 16 are declared here, well before the others.
     */
    public static int styleable6_attr15 = 15;
    /**
     * Position 19 of styleable10 holds 2130968819; the first eight values of that array are the
     * smaller ones, so the larger values start at position 8.
     */
    public static int styleable10_attr19 = 19;
    public static int styleable15_attr6 = 6;
    public static int styleable20_attr10 = 10;
    public static int styleable34_attr12 = 12;
    public static int styleable39_attr9 = 9;
    public static int styleable50_attr1 = 1;
    public static int styleable66_attr4 = 4;
    public static int styleable74_attr0 = 0;
    /**
     * styleable75 is the longest array, with 75 values, so any index into it must lie between 0
     * and 74. Counting through it, position 50 holds 2130969250, the value this field selects.
     */
    public static int styleable75_attr50 = 50;
    public static int styleable4_attr11 = 11;
    public static int styleable6_attr16 = 16;
    public static int styleable10_attr20 = 20;
    public static int styleable15_attr7 = 7;
    public static int styleable20_attr11 = 11;
    public static int styleable34_attr13 = 13;
    public static int styleable50_attr2 = 2;
    public static int styleable66_attr5 = 5;
    public static int styleable75_attr51 = 51;
    public static int styleable4_attr12 = 12;
    public static int styleable10_attr21 = 21;
    public static int styleable15_attr8 = 8;
    public static int styleable20_attr12 = 12;
    public static int styleable34_attr14 = 14;
    public static int styleable40_attr0 = 0;
    public static int styleable66_attr6 = 6;
    /**
     * Fields for one array are not grouped together: styleable75 indices appear throughout the
     * list, interleaved with those of other arrays. Each field has its own constant initializer
     * and none reads another, so moving a declaration within the class changes nothing that a
     * lookup returns.
     */
    public static int styleable75_attr0 = 0;
    public static int styleable75_attr52 = 52;
    public static int styleable4_attr13 = 13;
    /**
     * Only positions 0 and 2 of styleable7's five values have index fields; position 0 reads
     * 16843072 and position 2 reads 2130969304. Positions 1, 3 and 4 are still in range for any
     * read.
     */
    public static int styleable7_attr0 = 0;
    public static int styleable10_attr22 = 22;
    public static int styleable15_attr9 = 9;
    public static int styleable20_attr15 = 15;
    public static int styleable34_attr15 = 15;
    public static int styleable40_attr1 = 1;
    public static int styleable51_attr0 = 0;
    public static int styleable61_attr0 = 0;
    public static int styleable75_attr1 = 1;
    public static int styleable75_attr53 = 53;
    public static int styleable4_attr14 = 14;
    public static int styleable7_attr2 = 2;
    public static int styleable10_attr23 = 23;
    public static int styleable15_attr10 = 10;
    public static int styleable20_attr16 = 16;
    public static int styleable34_attr16 = 16;
    public static int styleable40_attr2 = 2;
    public static int styleable51_attr1 = 1;
    public static int styleable75_attr2 = 2;
    public static int styleable75_attr54 = 54;
    public static int styleable4_attr15 = 15;
    public static int styleable10_attr24 = 24;
    public static int styleable15_attr11 = 11;
    public static int styleable34_attr17 = 17;
    public static int styleable40_attr3 = 3;
    public static int styleable51_attr2 = 2;
    /**
     * styleable62 has 18 values, and its index fields name every position from 0 to 17 with none
     * skipped, so each value in that array has a named index.
     */
    public static int styleable62_attr0 = 0;
    public static int styleable75_attr3 = 3;
    public static int styleable75_attr55 = 55;
    public static int styleable4_attr16 = 16;
    public static int styleable8_attr0 = 0;
    public static int styleable10_attr25 = 25;
    public static int styleable15_attr12 = 12;
    public static int styleable21_attr0 = 0;
    public static int styleable34_attr18 = 18;
    public static int styleable40_attr4 = 4;
    public static int styleable51_attr3 = 3;
    public static int styleable62_attr1 = 1;
    /**
     * styleable69 has 10 values and fields for positions 0 through 9, one for each; position 0
     * reads 16843039 and position 9 reads 2130969775.
     */
    public static int styleable69_attr0 = 0;
    public static int styleable75_attr4 = 4;
    public static int styleable75_attr56 = 56;
    public static int styleable4_attr17 = 17;
    public static int styleable8_attr1 = 1;
    public static int styleable10_attr26 = 26;
    public static int styleable15_attr13 = 13;
    public static int styleable34_attr19 = 19;
    public static int styleable40_attr5 = 5;
    public static int styleable51_attr4 = 4;
    public static int styleable62_attr2 = 2;
    public static int styleable69_attr1 = 1;
    public static int styleable75_attr5 = 5;
    public static int styleable75_attr57 = 57;
    public static int styleable4_attr18 = 18;
    public static int styleable8_attr2 = 2;
    public static int styleable10_attr27 = 27;
    public static int styleable15_attr14 = 14;
    public static int styleable34_attr20 = 20;
    public static int styleable40_attr6 = 6;
    public static int styleable62_attr3 = 3;
    public static int styleable69_attr2 = 2;
    public static int styleable75_attr6 = 6;
    public static int styleable75_attr58 = 58;
    public static int styleable4_attr19 = 19;
    public static int styleable8_attr3 = 3;
    public static int styleable10_attr28 = 28;
    public static int styleable15_attr15 = 15;
    /**
     * styleable23 holds two values, so only 0 and 1 are valid; both have fields, the second
     * declared just below.
     */
    public static int styleable23_attr0 = 0;
    public static int styleable34_attr21 = 21;
    public static int styleable40_attr7 = 7;
    public static int styleable52_attr0 = 0;
    public static int styleable62_attr4 = 4;
    public static int styleable69_attr3 = 3;
    public static int styleable75_attr7 = 7;
    public static int styleable75_attr59 = 59;
    public static int styleable4_attr20 = 20;
    public static int styleable8_attr4 = 4;
    public static int styleable10_attr29 = 29;
    public static int styleable15_attr16 = 16;
    public static int styleable23_attr1 = 1;
    public static int styleable34_attr22 = 22;
    public static int styleable40_attr8 = 8;
    public static int styleable52_attr1 = 1;
    public static int styleable62_attr5 = 5;
    public static int styleable69_attr4 = 4;
    public static int styleable75_attr8 = 8;
    public static int styleable75_attr60 = 60;
    public static int styleable4_attr21 = 21;
    public static int styleable8_attr5 = 5;
    public static int styleable10_attr30 = 30;
    public static int styleable15_attr17 = 17;
    public static int styleable34_attr23 = 23;
    public static int styleable40_attr11 = 11;
    public static int styleable52_attr2 = 2;
    public static int styleable62_attr6 = 6;
    public static int styleable69_attr5 = 5;
    public static int styleable75_attr9 = 9;
    public static int styleable75_attr61 = 61;
    public static int styleable4_attr22 = 22;
    public static int styleable8_attr6 = 6;
    public static int styleable10_attr31 = 31;
    public static int styleable15_attr18 = 18;
    /**
     * styleable24 holds three values, and its fields 0, 1 and 2 cover the whole array; position 2
     * reads 2130969214.
     */
    public static int styleable24_attr0 = 0;
    public static int styleable34_attr25 = 25;
    public static int styleable40_attr12 = 12;
    public static int styleable52_attr3 = 3;
    public static int styleable62_attr7 = 7;
    public static int styleable69_attr6 = 6;
    public static int styleable75_attr10 = 10;
    public static int styleable75_attr62 = 62;
    public static int styleable4_attr23 = 23;
    public static int styleable8_attr7 = 7;
    public static int styleable10_attr32 = 32;
    public static int styleable15_attr19 = 19;
    public static int styleable24_attr1 = 1;
    public static int styleable34_attr26 = 26;
    public static int styleable52_attr4 = 4;
    public static int styleable62_attr8 = 8;
    public static int styleable69_attr7 = 7;
    public static int styleable75_attr11 = 11;
    public static int styleable75_attr65 = 65;
    public static int styleable4_attr24 = 24;
    public static int styleable8_attr8 = 8;
    public static int styleable10_attr33 = 33;
    public static int styleable15_attr20 = 20;
    public static int styleable24_attr2 = 2;
    public static int styleable34_attr27 = 27;
    public static int styleable41_attr0 = 0;
    public static int styleable52_attr5 = 5;
    public static int styleable62_attr9 = 9;
    public static int styleable69_attr8 = 8;
    public static int styleable75_attr12 = 12;
    public static int styleable75_attr66 = 66;
    public static int styleable4_attr25 = 25;
    public static int styleable8_attr9 = 9;
    public static int styleable10_attr34 = 34;
    public static int styleable15_attr21 = 21;
    public static int styleable41_attr1 = 1;
    public static int styleable52_attr6 = 6;
    public static int styleable62_attr10 = 10;
    public static int styleable69_attr9 = 9;
    public static int styleable75_attr13 = 13;
    public static int styleable75_attr67 = 67;
    public static int styleable4_attr26 = 26;
    public static int styleable8_attr10 = 10;
    public static int styleable10_attr35 = 35;
    public static int styleable15_attr22 = 22;
    /**
     * The styleable25 fields name only positions 4, 5 and 6 of its nine values. Traced: positions
     * 0 to 3 hold 2130969463, 2130969465, 2130969466 and 2130969467, so index 4 reads 2130969644.
     */
    public static int styleable25_attr4 = 4;
    public static int styleable35_attr0 = 0;
    public static int styleable41_attr2 = 2;
    public static int styleable52_attr7 = 7;
    public static int styleable62_attr11 = 11;
    public static int styleable75_attr14 = 14;
    public static int styleable75_attr68 = 68;
    public static int styleable4_attr27 = 27;
    public static int styleable8_attr11 = 11;
    public static int styleable10_attr36 = 36;
    public static int styleable15_attr23 = 23;
    public static int styleable25_attr5 = 5;
    public static int styleable35_attr1 = 1;
    public static int styleable41_attr3 = 3;
    public static int styleable52_attr8 = 8;
    public static int styleable62_attr12 = 12;
    /**
     * styleable70 holds a single value, so 0 is its only valid index and any other index throws.
     */
    public static int styleable70_attr0 = 0;
    public static int styleable75_attr15 = 15;
    public static int styleable75_attr69 = 69;
    public static int styleable8_attr12 = 12;
    public static int styleable10_attr37 = 37;
    public static int styleable15_attr24 = 24;
    public static int styleable25_attr6 = 6;
    public static int styleable35_attr2 = 2;
    public static int styleable41_attr4 = 4;
    public static int styleable52_attr9 = 9;
    public static int styleable62_attr13 = 13;
    public static int styleable75_attr16 = 16;
    public static int styleable75_attr70 = 70;
    public static int styleable5_attr1 = 1;
    public static int styleable8_attr13 = 13;
    public static int styleable10_attr38 = 38;
    public static int styleable15_attr25 = 25;
    public static int styleable35_attr3 = 3;
    public static int styleable41_attr6 = 6;
    public static int styleable52_attr10 = 10;
    public static int styleable62_attr14 = 14;
    public static int styleable75_attr17 = 17;
    public static int styleable75_attr71 = 71;
    public static int styleable5_attr2 = 2;
    public static int styleable8_attr14 = 14;
    public static int styleable10_attr39 = 39;
    public static int styleable15_attr26 = 26;
    /**
     * styleable26 holds five values, and its fields 0 through 4 cover all of them; position 0
     * reads 2130969279.
     */
    public static int styleable26_attr0 = 0;
    public static int styleable35_attr4 = 4;
    public static int styleable41_attr7 = 7;
    public static int styleable52_attr11 = 11;
    public static int styleable62_attr15 = 15;
    public static int styleable72_attr0 = 0;
    public static int styleable75_attr18 = 18;
    public static int styleable75_attr72 = 72;
    public static int styleable5_attr3 = 3;
    public static int styleable8_attr15 = 15;
    /**
     * The styleable10 fields go from 39 to 41 with none for 40, yet position 40 still holds a
     * value, 2130969775. The array's length, not the set of declared fields, decides which indices
     * are in range, so an index of 40 reads normally.
     */
    public static int styleable10_attr41 = 41;
    public static int styleable15_attr27 = 27;
    public static int styleable26_attr1 = 1;
    public static int styleable35_attr5 = 5;
    public static int styleable41_attr8 = 8;
    public static int styleable62_attr16 = 16;
    public static int styleable72_attr1 = 1;
    public static int styleable75_attr19 = 19;
    public static int styleable75_attr73 = 73;
    public static int styleable5_attr4 = 4;
    public static int styleable8_attr16 = 16;
    public static int styleable10_attr42 = 42;
    public static int styleable15_attr28 = 28;
    public static int styleable26_attr2 = 2;
    public static int styleable35_attr6 = 6;
    public static int styleable41_attr9 = 9;
    public static int styleable53_attr0 = 0;
    public static int styleable62_attr17 = 17;
    public static int styleable72_attr2 = 2;
    public static int styleable75_attr20 = 20;
    public static int styleable75_attr74 = 74;
    public static int styleable5_attr5 = 5;
    public static int styleable8_attr17 = 17;
    public static int styleable10_attr43 = 43;
    public static int styleable15_attr29 = 29;
    public static int styleable26_attr3 = 3;
    public static int styleable35_attr7 = 7;
    public static int styleable41_attr10 = 10;
    public static int styleable53_attr1 = 1;
    public static int styleable75_attr21 = 21;
    public static int styleable5_attr6 = 6;
    public static int styleable8_attr18 = 18;
    public static int styleable15_attr30 = 30;
    public static int styleable26_attr4 = 4;
    public static int styleable53_attr2 = 2;
    /**
     * styleable63 has 30 values, but its index fields name only positions 0, 3, 4, 7 through 11,
     * 15, 17, 18, 25 and 28. Position 0 reads 16842804.
     */
    public static int styleable63_attr0 = 0;
    public static int styleable73_attr0 = 0;
    public static int styleable75_attr22 = 22;
    /**
     * styleable76 holds three values and has fields for 0, 1 and 2; position 0 reads 16842804, the
     * same value that sits at position 0 of styleable10, styleable49, styleable62, styleable63 and
     * styleable77.
     */
    public static int styleable76_attr0 = 0;
    public static int styleable5_attr7 = 7;
    public static int styleable8_attr19 = 19;
    public static int styleable11_attr0 = 0;
    public static int styleable15_attr31 = 31;
    public static int styleable36_attr0 = 0;
    public static int styleable53_attr3 = 3;
    public static int styleable63_attr3 = 3;
    public static int styleable73_attr1 = 1;
    public static int styleable75_attr23 = 23;
    public static int styleable76_attr1 = 1;
    public static int styleable5_attr8 = 8;
    public static int styleable8_attr20 = 20;
    public static int styleable11_attr1 = 1;
    public static int styleable15_attr32 = 32;
    public static int styleable36_attr1 = 1;
    public static int styleable43_attr0 = 0;
    public static int styleable53_attr4 = 4;
    public static int styleable63_attr4 = 4;
    public static int styleable73_attr2 = 2;
    public static int styleable75_attr24 = 24;
    public static int styleable76_attr2 = 2;
    /**
     * styleable1 has nine values, and its fields 0 through 8 name each of them; position 3 is the
     * first of its larger values, 2130969071.
     */
    public static int styleable1_attr0 = 0;
    public static int styleable5_attr9 = 9;
    public static int styleable8_attr21 = 21;
    public static int styleable11_attr2 = 2;
    public static int styleable43_attr1 = 1;
    public static int styleable53_attr5 = 5;
    public static int styleable63_attr7 = 7;
    public static int styleable73_attr3 = 3;
    public static int styleable75_attr25 = 25;
    public static int styleable1_attr1 = 1;
    public static int styleable5_attr10 = 10;
    public static int styleable8_attr22 = 22;
    public static int styleable11_attr3 = 3;
    /**
     * styleable16 holds two values, 2130969355 and 2130969356, reachable by index 0 and the field
     * for 1 declared below.
     */
    public static int styleable16_attr0 = 0;
    public static int styleable37_attr0 = 0;
    public static int styleable43_attr2 = 2;
    public static int styleable53_attr6 = 6;
    public static int styleable63_attr8 = 8;
    public static int styleable73_attr4 = 4;
    public static int styleable75_attr26 = 26;
    public static int styleable1_attr2 = 2;
    public static int styleable5_attr11 = 11;
    public static int styleable8_attr23 = 23;
    public static int styleable11_attr4 = 4;
    public static int styleable16_attr1 = 1;
    public static int styleable37_attr2 = 2;
    public static int styleable43_attr3 = 3;
    public static int styleable53_attr7 = 7;
    public static int styleable63_attr9 = 9;
    public static int styleable73_attr5 = 5;
    public static int styleable75_attr27 = 27;
    public static int styleable1_attr3 = 3;
    public static int styleable5_attr12 = 12;
    public static int styleable8_attr25 = 25;
    public static int styleable11_attr5 = 5;
    public static int styleable37_attr4 = 4;
    public static int styleable53_attr8 = 8;
    public static int styleable63_attr10 = 10;
    public static int styleable73_attr6 = 6;
    public static int styleable75_attr28 = 28;
    public static int styleable1_attr4 = 4;
    public static int styleable5_attr13 = 13;
    public static int styleable11_attr6 = 6;
    public static int styleable37_attr7 = 7;
    public static int styleable44_attr0 = 0;
    public static int styleable53_attr9 = 9;
    public static int styleable63_attr11 = 11;
    public static int styleable73_attr7 = 7;
    public static int styleable75_attr29 = 29;
    public static int styleable1_attr5 = 5;
    public static int styleable5_attr14 = 14;
    /**
     * styleable9 has eleven values, but only position 0 has a field here; it reads 2130968782, the
     * smallest value in that array.
     */
    public static int styleable9_attr0 = 0;
    public static int styleable18_attr0 = 0;
    public static int styleable33_attr0 = 0;
    public static int styleable44_attr1 = 1;
    public static int styleable53_attr10 = 10;
    public static int styleable63_attr15 = 15;
    public static int styleable73_attr8 = 8;
    public static int styleable75_attr30 = 30;
    public static int styleable1_attr6 = 6;
    public static int styleable5_attr15 = 15;
    public static int styleable12_attr0 = 0;
    public static int styleable18_attr2 = 2;
    public static int styleable33_attr1 = 1;
    /**
     * The styleable38 fields start at 1 and skip 6, over an array of eleven values; position 0
     * holds 16843277 and position 6 holds 2130969623, both still readable by index.
     */
    public static int styleable38_attr1 = 1;
    public static int styleable53_attr11 = 11;
    public static int styleable63_attr17 = 17;
    public static int styleable73_attr9 = 9;
    public static int styleable75_attr31 = 31;
    public static int styleable1_attr7 = 7;
    public static int styleable5_attr16 = 16;
    public static int styleable10_attr0 = 0;
    public static int styleable12_attr1 = 1;
    public static int styleable18_attr3 = 3;
    public static int styleable33_attr2 = 2;
    public static int styleable38_attr2 = 2;
    public static int styleable45_attr0 = 0;
    public static int styleable53_attr12 = 12;
    public static int styleable63_attr18 = 18;
    public static int styleable73_attr10 = 10;
    public static int styleable75_attr32 = 32;
    public static int styleable1_attr8 = 8;
    public static int styleable5_attr17 = 17;
    public static int styleable10_attr1 = 1;
    public static int styleable12_attr2 = 2;
    public static int styleable18_attr4 = 4;
    public static int styleable33_attr3 = 3;
    public static int styleable38_attr3 = 3;
    public static int styleable45_attr1 = 1;
    public static int styleable53_attr13 = 13;
    /**
     * Index 25 in styleable63 reads 2130969750, and index 28 reads 2130970107; positions 29 and
     * beyond are out of range except 29 itself, which holds 2130970120.
     */
    public static int styleable63_attr25 = 25;
    public static int styleable73_attr11 = 11;
    public static int styleable75_attr33 = 33;
    public static int styleable10_attr3 = 3;
    public static int styleable12_attr3 = 3;
    public static int styleable18_attr5 = 5;
    public static int styleable33_attr4 = 4;
    public static int styleable38_attr4 = 4;
    public static int styleable53_attr14 = 14;
    public static int styleable63_attr28 = 28;
    public static int styleable73_attr12 = 12;
    public static int styleable75_attr34 = 34;
    /**
     * The styleable6 fields for 0 through 14 are declared from here on, and together with the two
     * declared near the top they give a field for every one of its 17 positions.
     */
    public static int styleable6_attr0 = 0;
    public static int styleable10_attr4 = 4;
    public static int styleable12_attr4 = 4;
    public static int styleable18_attr6 = 6;
    public static int styleable33_attr5 = 5;
    public static int styleable38_attr5 = 5;
    public static int styleable46_attr0 = 0;
    public static int styleable53_attr15 = 15;
    public static int styleable73_attr13 = 13;
    public static int styleable75_attr35 = 35;
    /**
     * styleable3 holds three values, and its fields 0, 1 and 2 cover the whole array.
     */
    public static int styleable3_attr0 = 0;
    public static int styleable6_attr1 = 1;
    public static int styleable10_attr5 = 5;
    public static int styleable33_attr6 = 6;
    public static int styleable38_attr7 = 7;
    public static int styleable46_attr1 = 1;
    public static int styleable53_attr16 = 16;
    public static int styleable64_attr0 = 0;
    public static int styleable73_attr14 = 14;
    public static int styleable75_attr36 = 36;
    public static int styleable3_attr1 = 1;
    public static int styleable6_attr2 = 2;
    public static int styleable10_attr6 = 6;
    public static int styleable13_attr0 = 0;
    public static int styleable19_attr0 = 0;
    public static int styleable38_attr8 = 8;
    public static int styleable53_attr17 = 17;
    public static int styleable64_attr1 = 1;
    public static int styleable73_attr15 = 15;
    public static int styleable75_attr37 = 37;
    public static int styleable3_attr2 = 2;
    public static int styleable6_attr3 = 3;
    public static int styleable10_attr7 = 7;
    public static int styleable13_attr1 = 1;
    public static int styleable19_attr1 = 1;
    /**
     * styleable34 has 28 values and fields for every position except 24; position 24 holds
     * 2130969775. Position 0 reads 16842964, the same first value as styleable1.
     */
    public static int styleable34_attr0 = 0;
    public static int styleable38_attr9 = 9;
    public static int styleable53_attr18 = 18;
    public static int styleable64_attr2 = 2;
    public static int styleable73_attr16 = 16;
    public static int styleable75_attr38 = 38;
    public static int styleable6_attr4 = 4;
    public static int styleable10_attr8 = 8;
    public static int styleable34_attr1 = 1;
    public static int styleable38_attr10 = 10;
    public static int styleable48_attr0 = 0;
    public static int styleable53_attr19 = 19;
    public static int styleable64_attr3 = 3;
    public static int styleable73_attr17 = 17;
    public static int styleable75_attr39 = 39;
    /**
     * styleable4 has a field for each of its 28 positions, 0 through 27, so every value in that
     * array has a named index.
     */
    public static int styleable4_attr0 = 0;
    public static int styleable6_attr5 = 5;
    public static int styleable10_attr9 = 9;
    public static int styleable14_attr0 = 0;
    public static int styleable20_attr0 = 0;
    public static int styleable34_attr2 = 2;
    public static int styleable48_attr1 = 1;
    public static int styleable53_attr20 = 20;
    public static int styleable64_attr4 = 4;
    public static int styleable73_attr18 = 18;
    public static int styleable75_attr40 = 40;
    public static int styleable4_attr1 = 1;
    public static int styleable6_attr6 = 6;
    public static int styleable10_attr10 = 10;
    public static int styleable14_attr1 = 1;
    public static int styleable20_attr1 = 1;
    public static int styleable34_attr3 = 3;
    public static int styleable39_attr0 = 0;
    public static int styleable48_attr2 = 2;
    public static int styleable53_attr21 = 21;
    public static int styleable64_attr5 = 5;
    public static int styleable73_attr19 = 19;
    public static int styleable75_attr41 = 41;
    public static int styleable4_attr2 = 2;
    public static int styleable6_attr7 = 7;
    public static int styleable10_attr11 = 11;
    public static int styleable14_attr2 = 2;
    public static int styleable20_attr2 = 2;
    public static int styleable34_attr4 = 4;
    public static int styleable39_attr1 = 1;
    public static int styleable48_attr3 = 3;
    public static int styleable53_attr22 = 22;
    public static int styleable64_attr6 = 6;
    public static int styleable73_attr20 = 20;
    public static int styleable75_attr42 = 42;
    public static int styleable4_attr3 = 3;
    public static int styleable6_attr8 = 8;
    public static int styleable10_attr12 = 12;
    public static int styleable20_attr3 = 3;
    public static int styleable34_attr5 = 5;
    public static int styleable39_attr2 = 2;
    public static int styleable48_attr4 = 4;
    public static int styleable53_attr23 = 23;
    public static int styleable64_attr7 = 7;
    public static int styleable73_attr21 = 21;
    public static int styleable75_attr43 = 43;
    public static int styleable4_attr4 = 4;
    public static int styleable6_attr9 = 9;
    public static int styleable10_attr13 = 13;
    /**
     * styleable15 has 33 values and fields for each position from 0 to 32; position 0 reads
     * 2130968858.
     */
    public static int styleable15_attr0 = 0;
    public static int styleable20_attr4 = 4;
    public static int styleable34_attr6 = 6;
    public static int styleable39_attr3 = 3;
    public static int styleable64_attr8 = 8;
    public static int styleable73_attr22 = 22;
    public static int styleable75_attr44 = 44;
    public static int styleable4_attr5 = 5;
    public static int styleable6_attr10 = 10;
    public static int styleable10_attr14 = 14;
    public static int styleable15_attr1 = 1;
    public static int styleable20_attr5 = 5;
    public static int styleable34_attr7 = 7;
    public static int styleable39_attr4 = 4;
    public static int styleable49_attr0 = 0;
    public static int styleable64_attr9 = 9;
    public static int styleable73_attr23 = 23;
    public static int styleable75_attr45 = 45;
    public static int styleable4_attr6 = 6;
    public static int styleable6_attr11 = 11;
    public static int styleable10_attr15 = 15;
    public static int styleable15_attr2 = 2;
    public static int styleable20_attr6 = 6;
    public static int styleable34_attr8 = 8;
    public static int styleable39_attr5 = 5;
    public static int styleable49_attr1 = 1;
    public static int styleable73_attr24 = 24;
    public static int styleable75_attr46 = 46;
    public static int styleable4_attr7 = 7;
    public static int styleable6_attr12 = 12;
    public static int styleable10_attr16 = 16;
    public static int styleable15_attr3 = 3;
    public static int styleable20_attr7 = 7;
    public static int styleable34_attr9 = 9;
    public static int styleable39_attr6 = 6;
    public static int styleable49_attr2 = 2;
    public static int styleable73_attr25 = 25;
    public static int styleable75_attr47 = 47;
    public static int styleable4_attr8 = 8;
    public static int styleable6_attr13 = 13;
    public static int styleable10_attr17 = 17;
    public static int styleable15_attr4 = 4;
    public static int styleable20_attr8 = 8;
    public static int styleable34_attr10 = 10;
    public static int styleable39_attr7 = 7;
    public static int styleable66_attr2 = 2;
    public static int styleable73_attr26 = 26;
    public static int styleable75_attr48 = 48;
    public static int styleable4_attr9 = 9;
    public static int styleable6_attr14 = 14;
    public static int styleable10_attr18 = 18;
    public static int styleable15_attr5 = 5;
    public static int styleable20_attr9 = 9;
    public static int styleable34_attr11 = 11;
    public static int styleable39_attr8 = 8;
    /**
     * styleable50 has three values with fields for 0, 1 and 2; position 1 reads 2130968844.
     */
    public static int styleable50_attr0 = 0;
    /**
     * styleable58 holds one value, 2130969508, so 0 is its only valid index.
     */
    public static int styleable58_attr0 = 0;
    public static int styleable66_attr3 = 3;
    /**
     * Last of the index fields; every declaration after this one is an array.
     */
    public static int styleable75_attr49 = 49;
    /**
     * Each array lists its values in increasing order. Inserting a value into an array therefore
     * shifts every later position by one, and every index field for that array at or after the
     * insertion point has to rise by one to keep selecting the same value; removing a value needs
     * the opposite shift.
     */
    public static int[] styleable1 = new int[] {16842964, 16843919, 16844096, 2130969071, 2130969106, 2130969423, 2130969424, 2130969425, 2130969856};
    public static int[] styleable2 = new int[] {2130969846, 2130969847, 2130969851, 2130969852};
    public static int[] styleable3 = new int[] {2130969419, 2130969420, 2130969421};
    /**
     * Worked example for the pairing: this array's 28 values line up with the 28 styleable4
     * fields, so styleable4_attr19 selects position 19, which holds 2130969257, the first value
     * after the run ending at 2130968701.
     */
    public static int[] styleable4 = new int[] {2130968656, 2130968673, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130969257, 2130969258, 2130969341, 2130969536, 2130969541, 2130969624, 2130969626, 2130970111, 2130970112};
    public static int[] styleable5 = new int[] {16843065, 2130969242, 2130969281, 2130969284, 2130969289, 2130969552, 2130969788, 2130969790, 2130970064, 2130970067, 2130970084, 2130970122, 2130970123, 2130970124, 2130970130, 2130970132, 2130970133, 2130970134};
    public static int[] styleable6 = new int[] {2130968622, 2130968682, 2130969071, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969246, 2130969547, 2130969617, 2130969644, 2130969646, 2130969647, 2130969718};
    /**
     * The values 2130969764 and 2130969775 sit at positions 3 and 4 here but at 39 and 40 in
     * styleable10 and at 0 and 1 in styleable45. An index field is therefore only meaningful for
     * the array named in it; using styleable7_attr2 on styleable10 would return 16842904, not
     * 2130969304.
     */
    public static int[] styleable7 = new int[] {16843072, 2130968935, 2130969304, 2130969764, 2130969775};
    /**
     * styleable8 holds 26 values, so its valid indices run from 0 to 25; position 25 reads
     * 2130969787.
     */
    public static int[] styleable8 = new int[] {16843039, 16843040, 16843840, 2130968682, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968719, 2130969219, 2130969465, 2130969466, 2130969467, 2130969644, 2130969646, 2130969647, 2130969651, 2130969764, 2130969775, 2130969787};
    public static int[] styleable9 = new int[] {2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792};
    /**
     * styleable10 holds 44 values, so its valid indices run from 0 to 43; the first eight are the
     * smaller values and position 43 holds 2130969996.
     */
    public static int[] styleable10 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 16844144, 2130968802, 2130968803, 2130968807, 2130968808, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968826, 2130968827, 2130968828, 2130968830, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969093, 2130969210, 2130969243, 2130969261, 2130969266, 2130969722, 2130969764, 2130969775, 2130969793, 2130969981, 2130969996};
    public static int[] styleable11 = new int[] {2130968801, 2130968822, 2130968823, 2130968824, 2130969761, 2130969805, 2130969806};
    public static int[] styleable12 = new int[] {2130969280, 2130969283, 2130969285, 2130969287, 2130969288};
    public static int[] styleable13 = new int[] {2130968842, 2130968845};
    public static int[] styleable14 = new int[] {2130968843, 2130969508, 2130969762};
    /**
     * styleable15 holds 33 values, matching its fields for positions 0 through 32; the last
     * position reads 2130970049.
     */
    public static int[] styleable15 = new int[] {2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968976, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969140, 2130969212, 2130969539, 2130969743, 2130969745, 2130969857, 2130969869, 2130969871, 2130970031, 2130970033, 2130970034, 2130970041, 2130970042, 2130970045, 2130970049};
    public static int[] styleable16 = new int[] {2130969355, 2130969356};
    public static int[] styleable17 = new int[] {2130968682, 2130969644, 2130969651};
    public static int[] styleable18 = new int[] {2130968857, 2130969071, 2130969130, 2130969131, 2130969243, 2130969793, 2130969797};
    public static int[] styleable19 = new int[] {2130968706, 2130968707};
    public static int[] styleable20 = new int[] {16842766, 2130968682, 2130968683, 2130968724, 2130969071, 2130969093, 2130969148, 2130969149, 2130969243, 2130969259, 2130969538, 2130969690, 2130969722, 2130969764, 2130969775, 2130969793, 2130970106};
    public static int[] styleable21 = new int[] {2130968706};
    public static int[] styleable22 = new int[] {2130968682, 2130969463, 2130969465, 2130969466, 2130969467};
    public static int[] styleable23 = new int[] {2130969254, 2130969428};
    public static int[] styleable24 = new int[] {16843017, 16843264, 2130969214};
    public static int[] styleable25 = new int[] {2130969463, 2130969465, 2130969466, 2130969467, 2130969644, 2130969646, 2130969647, 2130969649, 2130969651};
    public static int[] styleable26 = new int[] {2130969279, 2130969286, 2130970080, 2130970082, 2130970083};
    public static int[] styleable27 = new int[] {2130969880};
    public static int[] styleable28 = new int[] {2130969853};
    public static int[] styleable29 = new int[] {2130969550, 2130969691};
    public static int[] styleable30 = new int[] {2130968943, 2130968944, 2130968959, 2130969284, 2130969288, 2130969552, 2130969790};
    public static int[] styleable31 = new int[] {2130968675, 2130968676, 2130968677, 2130968678, 2130968682};
    public static int[] styleable32 = new int[] {2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480};
    public static int[] styleable33 = new int[] {16843296, 16843916, 2130969063, 2130969800, 2130969801, 2130969802, 2130969803};
    /**
     * styleable34 holds 28 values; position 24 holds 2130969775 and is the one position without a
     * field.
     */
    public static int[] styleable34 = new int[] {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683, 2130968987, 2130969071, 2130969260, 2130969262, 2130969264, 2130969265, 2130969267, 2130969268, 2130969634, 2130969722, 2130969754, 2130969755, 2130969756, 2130969757, 2130969764, 2130969775, 2130969860, 2130969861, 2130970047};
    public static int[] styleable35 = new int[] {16842766, 16843027, 2130968757, 2130969291, 2130969635, 2130969639, 2130969764, 2130969775};
    /**
     * styleable36 and styleable57 list the same two values, yet each initializer creates its own
     * array, so writing to an element of one leaves the other unchanged.
     */
    public static int[] styleable36 = new int[] {2130969417, 2130969418};
    public static int[] styleable37 = new int[] {16842766, 16843027, 2130968800, 2130969291, 2130969761, 2130969764, 2130969775, 2130969806};
    public static int[] styleable38 = new int[] {16843277, 2130968682, 2130969017, 2130969018, 2130969019, 2130969020, 2130969623, 2130969705, 2130970147, 2130970148, 2130970149};
    public static int[] styleable39 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969301, 2130969315, 2130969316, 2130969323, 2130969324, 2130969329};
    public static int[] styleable40 = new int[] {16843237, 2130968777, 2130968802, 2130968804, 2130968805, 2130968806, 2130968807, 2130969722, 2130969764, 2130969775, 2130969848, 2130969860, 2130969861};
    public static int[] styleable41 = new int[] {16843015, 2130968749, 2130968751, 2130968753, 2130968754, 2130968761, 2130968793, 2130968809, 2130969095, 2130969102, 2130970108};
    public static int[] styleable42 = new int[] {2130969849, 2130969850};
    public static int[] styleable43 = new int[] {2130969034, 2130969036, 2130969037, 2130969040, 2130969343};
    public static int[] styleable44 = new int[] {2130968761, 2130970108};
    /**
     * Here the shared pair 2130969764 and 2130969775 fill the whole array at positions 0 and 1,
     * the values the styleable45 fields select.
     */
    public static int[] styleable45 = new int[] {2130969764, 2130969775};
    public static int[] styleable46 = new int[] {2130969016, 2130969859};
    public static int[] styleable47 = new int[] {2130970006, 2130970007, 2130970008, 2130970009, 2130970069, 2130970070, 2130970071};
    public static int[] styleable48 = new int[] {16843958, 16844144, 16844159, 2130969210, 2130969427};
    public static int[] styleable49 = new int[] {16842804, 16844159, 2130969427};
    public static int[] styleable50 = new int[] {2130968682, 2130968844, 2130969332};
    public static int[] styleable51 = new int[] {2130969457, 2130969459, 2130969617, 2130969870, 2130970032};
    public static int[] styleable52 = new int[] {16843093, 16843097, 16843173, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969114, 2130969128, 2130969464, 2130969764};
    /**
     * styleable53 holds 24 values, with a field for each position from 0 to 23; position 23 reads
     * 2130969546.
     */
    public static int[] styleable53 = new int[] {2130968614, 2130968682, 2130969071, 2130969255, 2130969256, 2130969263, 2130969299, 2130969300, 2130969302, 2130969305, 2130969307, 2130969308, 2130969312, 2130969313, 2130969314, 2130969326, 2130969327, 2130969328, 2130969329, 2130969336, 2130969337, 2130969340, 2130969544, 2130969546};
    public static int[] styleable54 = new int[] {2130968856, 2130968968, 2130969106, 2130969113, 2130969115, 2130969116, 2130969235, 2130969236, 2130969310, 2130969322, 2130969548, 2130969644, 2130969649, 2130969651, 2130969747, 2130969764, 2130969775, 2130969867};
    /**
     * styleable55 holds 38 values, so its valid indices run from 0 to 37; it mixes four smaller
     * values at the start with 34 larger ones.
     */
    public static int[] styleable55 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968727, 2130969036, 2130969037, 2130969061, 2130969071, 2130969088, 2130969235, 2130969300, 2130969303, 2130969306, 2130969307, 2130969308, 2130969309, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969325, 2130969327, 2130969329, 2130969330, 2130969546, 2130969764, 2130969775, 2130969843, 2130969863, 2130969864, 2130969865, 2130969866, 2130970059};
    public static int[] styleable56 = new int[] {2130969635};
    public static int[] styleable57 = new int[] {2130969417, 2130969418};
    public static int[] styleable58 = new int[] {2130969508};
    public static int[] styleable59 = new int[] {2130969553, 2130970110};
    public static int[] styleable60 = new int[] {2130969292};
    public static int[] styleable61 = new int[] {2130968715};
    public static int[] styleable62 = new int[] {16842804, 16843039, 16843087, 16843088, 2130968621, 2130968682, 2130969022, 2130969024, 2130969071, 2130969213, 2130969244, 2130969423, 2130969424, 2130969617, 2130969860, 2130969861, 2130969978, 2130970030};
    /**
     * styleable63 holds 30 values, so indices 0 to 29 are valid; its highest field, 28, reads
     * 2130970107.
     */
    public static int[] styleable63 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968644, 2130968645, 2130968659, 2130968671, 2130968682, 2130968846, 2130968934, 2130969023, 2130969042, 2130969220, 2130969235, 2130969244, 2130969269, 2130969348, 2130969701, 2130969702, 2130969748, 2130969749, 2130969750, 2130969868, 2130969878, 2130970107, 2130970120};
    public static int[] styleable64 = new int[] {2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992};
    public static int[] styleable65 = new int[] {2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969764, 2130969775, 2130969860, 2130969861};
    /**
     * styleable66 holds eight values, and its fields name only positions 2 through 6; position 2
     * reads 16843840 and position 6 reads 2130969764.
     */
    public static int[] styleable66 = new int[] {16843039, 16843040, 16843840, 2130968682, 2130968708, 2130968981, 2130969764, 2130969775};
    public static int[] styleable67 = new int[] {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968794, 2130968977, 2130969233, 2130969234, 2130969335, 2130969338, 2130969554, 2130970003, 2130970004, 2130970005, 2130970010, 2130970011, 2130970012, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970024, 2130970025, 2130970026, 2130970027, 2130970064, 2130970065, 2130970066, 2130970068, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970081, 2130970083};
    public static int[] styleable68 = new int[] {2130969809, 2130969810, 2130969811, 2130969812};
    public static int[] styleable69 = new int[] {16843039, 2130968612, 2130968648, 2130968679, 2130968682, 2130968683, 2130969071, 2130969534, 2130969764, 2130969775};
    public static int[] styleable70 = new int[] {2130970135};
    public static int[] styleable71 = new int[] {2130970108};
    public static int[] styleable72 = new int[] {16842754, 16842994, 16843087};
    /**
     * styleable73 holds 27 values, one for each of its fields 0 through 26; position 26 reads
     * 2130969914.
     */
    public static int[] styleable73 = new int[] {2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969909, 2130969910, 2130969912, 2130969913, 2130969914};
    public static int[] styleable74 = new int[] {2130969986};
    /**
     * styleable75 holds 75 values; its fields name positions 0 through 62 and 65 through 74.
     * Positions 63 and 64 hold 2130969764 and 2130969775 and are reachable only by index, the same
     * pair that has no field in styleable10 and styleable34.
     */
    public static int[] styleable75 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969002, 2130969003, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969103, 2130969104, 2130969112, 2130969238, 2130969239, 2130969240, 2130969241, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969676, 2130969677, 2130969678, 2130969685, 2130969686, 2130969687, 2130969764, 2130969775, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969875, 2130969876, 2130969877};
    /**
     * styleable76 holds three values, read through its fields 0, 1 and 2.
     */
    public static int[] styleable76 = new int[] {16842804, 2130969089, 2130969092};
    /**
     * styleable77 holds nine values in increasing order, from 16842804 at position 0 to 2130969792
     * at position 8.
     */
    public static int[] styleable77 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968682, 2130969792};
}
