/*
 * Holds two kinds of static data that other code reads directly: small non-negative int constants
 * used as positions, and int arrays of id values. The class has no methods and no mutable fields
 * of its own. Nothing here ties a given constant to a given array, so that pairing lives in the
 * code that reads them. A position means something only against the array it was taken for,
 * because the same value often sits at different positions in different arrays. Class
 * initialization builds the arrays once, on first use of an array field, and no call order is
 * needed.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices of single attributes within them.
 */
public final class ResourceIds
{
    /**
     * Each index constant is a static final int with a literal value, so it is a compile-time
     * constant. Referencing code gets the number copied in when it is compiled, so changing a
     * value here reaches that code only after it is recompiled. Reading these fields also does not
     * trigger class initialization, unlike reading an array field.
     */
    public final static int indexA0 = 1;
    public final static int indexA1 = 3;
    public final static int indexA2 = 12;
    public final static int indexA3 = 14;
    /**
     * Same value as indexA2. The value 12 is also held by indexD7, indexJ1, indexK0, indexM6,
     * indexLowerJ0 and indexLowerM7, so a number cannot be mapped back to a single name.
     */
    public final static int indexA5 = 12;
    public final static int indexA6 = 0;
    public final static int indexA7 = 9;
    /**
     * From here through indexH8 the values climb by one, 63 to 70, and 70 is the largest value
     * among all the constants. A position k is in bounds only when 0 <= k < length, so 70 needs an
     * array of at least 71 entries. styleableA2 meets that; styleableA, with 29 entries, does not.
     */
    public final static int indexA8 = 63;
    public final static int indexB0 = 3;
    public final static int indexB1 = 4;
    public final static int indexB2 = 15;
    /**
     * Equal to indexB2. Two names with one value index the same slot whenever they are used with
     * the same array.
     */
    public final static int indexB3 = 15;
    public final static int indexB5 = 13;
    public final static int indexB6 = 1;
    public final static int indexB7 = 10;
    public final static int indexB8 = 64;
    public final static int indexC0 = 4;
    public final static int indexC1 = 5;
    public final static int indexC2 = 16;
    public final static int indexC3 = 16;
    public final static int indexC6 = 2;
    public final static int indexC7 = 11;
    public final static int indexC8 = 65;
    public final static int indexD0 = 5;
    public final static int indexD1 = 6;
    public final static int indexD3 = 19;
    /**
     * Several suffix groups begin at 0, like this one. The value alone therefore says nothing
     * about which array it is meant for.
     */
    public final static int indexD4 = 0;
    public final static int indexD6 = 3;
    public final static int indexD7 = 12;
    public final static int indexD8 = 66;
    public final static int indexE0 = 6;
    public final static int indexE1 = 7;
    public final static int indexE2 = 0;
    public final static int indexE3 = 20;
    public final static int indexE4 = 1;
    public final static int indexE6 = 4;
    public final static int indexE7 = 13;
    public final static int indexE8 = 67;
    /**
     * The names with a bare letter climb by one from 0 here to 11 at indexQ. The series starts
     * again at 0 with indexU and again with indexX.
     */
    public final static int indexF = 0;
    public final static int indexF0 = 7;
    public final static int indexF1 = 8;
    public final static int indexF3 = 21;
    public final static int indexF6 = 5;
    public final static int indexF7 = 14;
    public final static int indexF8 = 68;
    public final static int indexG = 1;
    public final static int indexG0 = 8;
    public final static int indexG1 = 9;
    public final static int indexG4 = 0;
    public final static int indexG6 = 6;
    public final static int indexG7 = 15;
    public final static int indexG8 = 69;
    public final static int indexH = 2;
    public final static int indexH0 = 9;
    public final static int indexH1 = 10;
    public final static int indexH3 = 0;
    public final static int indexH4 = 1;
    public final static int indexH6 = 7;
    public final static int indexH7 = 16;
    public final static int indexH8 = 70;
    public final static int indexI = 3;
    public final static int indexI0 = 10;
    public final static int indexI1 = 11;
    public final static int indexI3 = 1;
    public final static int indexI6 = 8;
    public final static int indexI7 = 17;
    public final static int indexJ = 4;
    public final static int indexJ0 = 11;
    public final static int indexJ1 = 12;
    public final static int indexJ2 = 0;
    public final static int indexJ3 = 2;
    public final static int indexJ6 = 9;
    public final static int indexJ7 = 18;
    /**
     * The suffix-8 names restart at 0 here (J8, K8, L8 are 0, 1, 2), while A8 through H8 hold 63
     * through 70. The suffix does not order the values.
     */
    public final static int indexJ8 = 0;
    public final static int indexK = 5;
    public final static int indexK0 = 12;
    public final static int indexK1 = 13;
    public final static int indexK2 = 1;
    public final static int indexK4 = 0;
    /**
     * indexK5, indexT5 and indexLowerO5 all hold 0, the first slot of whatever array they are used
     * with.
     */
    public final static int indexK5 = 0;
    public final static int indexK6 = 10;
    public final static int indexK7 = 19;
    public final static int indexK8 = 1;
    public final static int indexL = 6;
    public final static int indexL0 = 13;
    public final static int indexL1 = 14;
    public final static int indexL2 = 2;
    public final static int indexL3 = 1;
    public final static int indexL4 = 1;
    public final static int indexL6 = 11;
    public final static int indexL7 = 20;
    public final static int indexL8 = 2;
    public final static int indexM = 7;
    public final static int indexM0 = 14;
    public final static int indexM1 = 15;
    public final static int indexM3 = 2;
    public final static int indexM4 = 2;
    public final static int indexM6 = 12;
    public final static int indexM7 = 21;
    public final static int indexN = 8;
    public final static int indexN0 = 15;
    public final static int indexN1 = 16;
    public final static int indexN3 = 3;
    public final static int indexN6 = 13;
    public final static int indexN7 = 22;
    public final static int indexO = 9;
    public final static int indexO0 = 16;
    public final static int indexO1 = 17;
    public final static int indexO3 = 4;
    public final static int indexO4 = 0;
    public final static int indexO6 = 14;
    public final static int indexO7 = 23;
    public final static int indexP = 10;
    public final static int indexP0 = 17;
    public final static int indexP1 = 18;
    public final static int indexP3 = 6;
    public final static int indexP4 = 1;
    public final static int indexP6 = 15;
    public final static int indexP7 = 24;
    public final static int indexQ = 11;
    public final static int indexQ0 = 18;
    public final static int indexQ1 = 19;
    public final static int indexQ3 = 7;
    public final static int indexQ4 = 2;
    public final static int indexQ5 = 0;
    public final static int indexQ6 = 16;
    public final static int indexQ7 = 25;
    public final static int indexR0 = 19;
    public final static int indexR1 = 20;
    public final static int indexR3 = 8;
    public final static int indexR6 = 17;
    public final static int indexR7 = 26;
    public final static int indexS0 = 20;
    public final static int indexS1 = 21;
    public final static int indexS3 = 9;
    public final static int indexS6 = 18;
    public final static int indexS7 = 27;
    public final static int indexT0 = 21;
    public final static int indexT1 = 22;
    public final static int indexT4 = 0;
    public final static int indexT5 = 0;
    public final static int indexT6 = 19;
    public final static int indexT7 = 28;
    /**
     * Starts the second run of bare-letter names at 0. It repeats values already held by indexF
     * and indexG.
     */
    public final static int indexU = 0;
    public final static int indexU0 = 22;
    public final static int indexU1 = 23;
    public final static int indexU3 = 0;
    public final static int indexU4 = 1;
    public final static int indexU5 = 1;
    public final static int indexU6 = 20;
    public final static int indexU7 = 29;
    public final static int indexV = 1;
    public final static int indexV0 = 23;
    public final static int indexV3 = 1;
    public final static int indexV4 = 2;
    public final static int indexV5 = 2;
    public final static int indexV6 = 21;
    public final static int indexV7 = 30;
    public final static int indexW0 = 24;
    /**
     * The upper-case suffix-1 names climb by one from 3 at indexA1 to 23 at indexU1, then restart
     * at 0 here and 1 at indexX1.
     */
    public final static int indexW1 = 0;
    public final static int indexW3 = 2;
    public final static int indexW4 = 3;
    public final static int indexW5 = 3;
    public final static int indexW6 = 22;
    public final static int indexW7 = 31;
    public final static int indexX = 0;
    public final static int indexX0 = 25;
    public final static int indexX1 = 1;
    public final static int indexX3 = 3;
    public final static int indexX4 = 4;
    public final static int indexX5 = 4;
    public final static int indexX6 = 23;
    public final static int indexX7 = 32;
    public final static int indexY = 1;
    public final static int indexY0 = 26;
    public final static int indexY3 = 4;
    public final static int indexY5 = 5;
    public final static int indexY6 = 24;
    public final static int indexY7 = 33;
    public final static int indexZ = 2;
    public final static int indexZ0 = 27;
    public final static int indexZ3 = 5;
    public final static int indexZ5 = 6;
    public final static int indexZ6 = 25;
    public final static int indexZ7 = 34;
    /**
     * The lower-case suffix-0 names climb by one from 3 here to 21 at indexLowerS0. indexLowerW0
     * and indexLowerZ0 break the run with 3 and 0.
     */
    public final static int indexLowerA0 = 3;
    public final static int indexLowerA1 = 28;
    public final static int indexLowerA4 = 6;
    public final static int indexLowerA6 = 7;
    public final static int indexLowerA8 = 35;
    public final static int indexLowerB0 = 4;
    public final static int indexLowerB1 = 29;
    public final static int indexLowerB4 = 7;
    public final static int indexLowerB6 = 8;
    public final static int indexLowerB7 = 0;
    public final static int indexLowerB8 = 36;
    public final static int indexLowerC0 = 5;
    public final static int indexLowerC1 = 30;
    public final static int indexLowerC4 = 8;
    public final static int indexLowerC6 = 9;
    public final static int indexLowerC7 = 1;
    public final static int indexLowerC8 = 37;
    public final static int indexLowerD0 = 6;
    public final static int indexLowerD1 = 31;
    public final static int indexLowerD4 = 9;
    public final static int indexLowerD7 = 2;
    public final static int indexLowerD8 = 38;
    public final static int indexLowerE0 = 7;
    public final static int indexLowerE1 = 32;
    public final static int indexLowerE7 = 3;
    public final static int indexLowerE8 = 39;
    public final static int indexLowerF0 = 8;
    public final static int indexLowerF1 = 33;
    public final static int indexLowerF3 = 0;
    public final static int indexLowerF4 = 0;
    public final static int indexLowerF7 = 4;
    public final static int indexLowerF8 = 40;
    public final static int indexLowerG0 = 9;
    public final static int indexLowerG1 = 34;
    public final static int indexLowerG3 = 1;
    public final static int indexLowerG4 = 1;
    public final static int indexLowerG7 = 5;
    public final static int indexLowerG8 = 41;
    public final static int indexLowerH0 = 10;
    public final static int indexLowerH1 = 35;
    public final static int indexLowerH3 = 2;
    public final static int indexLowerH4 = 2;
    public final static int indexLowerH6 = 0;
    public final static int indexLowerH7 = 6;
    public final static int indexLowerH8 = 42;
    public final static int indexLowerI0 = 11;
    public final static int indexLowerI1 = 36;
    public final static int indexLowerI3 = 3;
    public final static int indexLowerI4 = 3;
    public final static int indexLowerI5 = 0;
    public final static int indexLowerI6 = 1;
    public final static int indexLowerI7 = 7;
    public final static int indexLowerI8 = 43;
    public final static int indexLowerJ0 = 12;
    public final static int indexLowerJ1 = 37;
    public final static int indexLowerJ3 = 4;
    public final static int indexLowerJ4 = 4;
    public final static int indexLowerJ5 = 1;
    public final static int indexLowerJ6 = 2;
    public final static int indexLowerJ7 = 8;
    public final static int indexLowerJ8 = 44;
    public final static int indexLowerK0 = 13;
    public final static int indexLowerK1 = 39;
    public final static int indexLowerK3 = 5;
    public final static int indexLowerK4 = 5;
    public final static int indexLowerK5 = 2;
    public final static int indexLowerK6 = 3;
    public final static int indexLowerK7 = 9;
    public final static int indexLowerK8 = 45;
    /**
     * The lower-case bare-letter names run 0 to 7 from L to S, then restart at 0 with indexLowerV.
     */
    public final static int indexLowerL = 0;
    public final static int indexLowerL0 = 14;
    public final static int indexLowerL1 = 40;
    public final static int indexLowerL2 = 0;
    public final static int indexLowerL4 = 6;
    public final static int indexLowerL5 = 3;
    public final static int indexLowerL6 = 4;
    public final static int indexLowerL7 = 10;
    public final static int indexLowerL8 = 46;
    public final static int indexLowerM = 1;
    public final static int indexLowerM0 = 15;
    public final static int indexLowerM1 = 41;
    public final static int indexLowerM2 = 1;
    public final static int indexLowerM3 = 0;
    public final static int indexLowerM4 = 7;
    public final static int indexLowerM5 = 4;
    public final static int indexLowerM6 = 5;
    public final static int indexLowerM7 = 12;
    public final static int indexLowerM8 = 47;
    public final static int indexLowerN = 2;
    public final static int indexLowerN0 = 16;
    public final static int indexLowerN3 = 1;
    public final static int indexLowerN4 = 11;
    public final static int indexLowerN6 = 6;
    public final static int indexLowerN7 = 14;
    public final static int indexLowerN8 = 48;
    public final static int indexLowerO = 3;
    public final static int indexLowerO0 = 17;
    public final static int indexLowerO2 = 0;
    public final static int indexLowerO3 = 2;
    public final static int indexLowerO4 = 12;
    public final static int indexLowerO5 = 0;
    public final static int indexLowerO6 = 7;
    public final static int indexLowerO8 = 49;
    public final static int indexLowerP = 4;
    public final static int indexLowerP0 = 18;
    public final static int indexLowerP2 = 1;
    public final static int indexLowerP3 = 3;
    public final static int indexLowerP5 = 1;
    public final static int indexLowerP6 = 8;
    public final static int indexLowerP7 = 0;
    public final static int indexLowerP8 = 50;
    public final static int indexLowerQ = 5;
    public final static int indexLowerQ0 = 19;
    public final static int indexLowerQ1 = 0;
    public final static int indexLowerQ2 = 2;
    public final static int indexLowerQ3 = 4;
    public final static int indexLowerQ4 = 0;
    public final static int indexLowerQ5 = 2;
    public final static int indexLowerQ6 = 9;
    public final static int indexLowerQ8 = 51;
    public final static int indexLowerR = 6;
    public final static int indexLowerR0 = 20;
    public final static int indexLowerR1 = 1;
    public final static int indexLowerR2 = 3;
    public final static int indexLowerR3 = 5;
    public final static int indexLowerR4 = 1;
    public final static int indexLowerR5 = 3;
    public final static int indexLowerR7 = 0;
    public final static int indexLowerR8 = 52;
    public final static int indexLowerS = 7;
    public final static int indexLowerS0 = 21;
    public final static int indexLowerS2 = 4;
    public final static int indexLowerS3 = 6;
    public final static int indexLowerS4 = 2;
    public final static int indexLowerS5 = 4;
    public final static int indexLowerS7 = 1;
    public final static int indexLowerS8 = 53;
    public final static int indexLowerT1 = 0;
    public final static int indexLowerT2 = 5;
    public final static int indexLowerT3 = 7;
    public final static int indexLowerT4 = 3;
    public final static int indexLowerT5 = 5;
    public final static int indexLowerT7 = 2;
    public final static int indexLowerT8 = 54;
    public final static int indexLowerU1 = 1;
    public final static int indexLowerU2 = 6;
    public final static int indexLowerU3 = 8;
    public final static int indexLowerU4 = 4;
    public final static int indexLowerU5 = 6;
    public final static int indexLowerU7 = 3;
    public final static int indexLowerU8 = 55;
    public final static int indexLowerV = 0;
    public final static int indexLowerV1 = 2;
    public final static int indexLowerV2 = 7;
    public final static int indexLowerV3 = 9;
    public final static int indexLowerV4 = 6;
    public final static int indexLowerV5 = 7;
    public final static int indexLowerV7 = 4;
    public final static int indexLowerV8 = 56;
    public final static int indexLowerW = 1;
    public final static int indexLowerW0 = 3;
    public final static int indexLowerW2 = 8;
    public final static int indexLowerW3 = 10;
    public final static int indexLowerW4 = 7;
    public final static int indexLowerW5 = 8;
    public final static int indexLowerW7 = 5;
    public final static int indexLowerW8 = 57;
    public final static int indexLowerX = 2;
    public final static int indexLowerX1 = 0;
    public final static int indexLowerX2 = 9;
    public final static int indexLowerX3 = 11;
    public final static int indexLowerX4 = 8;
    public final static int indexLowerX5 = 9;
    public final static int indexLowerX7 = 6;
    public final static int indexLowerX8 = 58;
    public final static int indexLowerY1 = 1;
    public final static int indexLowerY2 = 10;
    public final static int indexLowerY3 = 12;
    public final static int indexLowerY4 = 9;
    public final static int indexLowerY5 = 10;
    public final static int indexLowerY7 = 7;
    /**
     * indexLowerY8 and indexLowerZ8 hold 61 and 62. Only arrays of at least 63 entries, such as
     * styleableUpperD, styleableA2 or styleableQ7, can take them.
     */
    public final static int indexLowerY8 = 61;
    public final static int indexLowerZ0 = 0;
    public final static int indexLowerZ1 = 2;
    public final static int indexLowerZ2 = 11;
    public final static int indexLowerZ3 = 13;
    public final static int indexLowerZ4 = 10;
    public final static int indexLowerZ5 = 11;
    public final static int indexLowerZ7 = 8;
    /**
     * Last of the index constants. No constant is negative, so each is a valid position for any
     * array longer than its value.
     */
    public final static int indexLowerZ8 = 62;

    /**
     * 29 entries in ascending order, so positions 0 through 28 are valid. The value 2130969117 is
     * at position 13 here but at 3 in styleableE, and 2130969728 is at 26 here but at 4 there. The
     * final modifier fixes only the reference: elements can still be written, and every reader
     * shares this one instance.
     */
    public static final int[] styleableA = {
      2130968658, 2130968665, 2130968666, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888,
      2130968889, 2130968928, 2130968954, 2130968955, 2130968996, 2130969117, 2130969124, 2130969132,
      2130969133, 2130969137, 2130969157, 2130969180, 2130969314, 2130969449, 2130969538, 2130969548,
      2130969549, 2130969724, 2130969728, 2130969861, 2130969875,
    };

    /**
     * A single entry, so only position 0 is valid. The same value is also at position 0 of
     * styleableF2, styleableUpperZ2 and styleableUpperD5.
     */
    public static final int[] styleableB = {
      16842931,
    };

    /**
     * One value, which is also the first entry of styleableV0. Reading position 0 here or there
     * yields the same number.
     */
    public static final int[] styleableC = {
      16843071,
    };

    /**
     * Zero length. Any index, even 0, throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs no times.
     */
    public static final int[] styleableD = {
    };

    /**
     * Six ascending entries. Five of them also appear in styleableA at other positions, so an
     * index taken for styleableA cannot be reused here.
     */
    public static final int[] styleableE = {
      2130968658, 2130968665, 2130968820, 2130969117, 2130969728, 2130969875,
    };

    /**
     * Two entries, positions 0 and 1 only.
     */
    public static final int[] styleableF = {
      2130969025, 2130969163,
    };

    /**
     * Eight ascending entries. One value below twenty million comes first, followed by seven
     * values above two billion.
     */
    public static final int[] styleableG = {
      16842994, 2130968730, 2130968733, 2130969301, 2130969302, 2130969444, 2130969652, 2130969668,
    };

    /**
     * styleableT6 holds these same six values in the same order, but as a separate array object.
     * The two compare unequal with == and equal with Arrays.equals, and a write to one does not
     * change the other.
     */
    public static final int[] styleableH = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * Two entries. The second, 16843161, is also the sole entry of styleableU6 and the first of
     * styleableJ.
     */
    public static final int[] styleableI = {
      16842960, 16843161,
    };

    /**
     * Four entries. Position 0 here holds the value at position 1 of styleableI, which shows how
     * the same value shifts position between arrays.
     */
    public static final int[] styleableJ = {
      16843161, 16843849, 16843850, 16843851,
    };

    /**
     * Eight entries. 2130968996, the sole value of styleableI2, sits at position 3 here.
     */
    public static final int[] styleableK = {
      16842964, 16843919, 16844096, 2130968996, 2130969026, 2130969283, 2130969284, 2130969712,
    };

    /**
     * Four entries in two pairs of consecutive values: 2130969703 and 704, then 2130969708 and
     * 709.
     */
    public static final int[] styleableT = {
      2130969703, 2130969704, 2130969708, 2130969709,
    };

    /**
     * Three consecutive values, so position i holds 2130969279 + i; position 2, for example, holds
     * 2130969281.
     */
    public static final int[] styleableU = {
      2130969279, 2130969280, 2130969281,
    };

    /**
     * Zero length, like styleableD, yet a distinct object. Any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableY = {
    };

    /**
     * Four entries, one small value followed by three large ones. The last two, 2130969859 and
     * 2130969860, are consecutive.
     */
    public static final int[] styleableZ = {
      16843033, 2130969690, 2130969859, 2130969860,
    };

    /**
     * Four entries. The first value also sits at position 2 of styleableW6.
     */
    public static final int[] styleableUpperA = {
      16843074, 2130969854, 2130969855, 2130969856,
    };

    /**
     * Seven entries. 16842804 at position 0 is also at position 0 of styleableUpperC, styleableY0,
     * styleableUpperN4, styleableUpperI8 and styleableUpperN8.
     */
    public static final int[] styleableUpperB = {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * 22 entries, valid positions 0 through 21. Positions 1 through 5 hold the consecutive values
     * 2130968650 to 2130968654.
     */
    public static final int[] styleableUpperC = {
      16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968976, 2130968977,
      2130968978, 2130968979, 2130968981, 2130968982, 2130968983, 2130968984, 2130969000, 2130969059,
      2130969095, 2130969104, 2130969207, 2130969288, 2130969771, 2130969826,
    };

    /**
     * More than 100 entries, so every index constant in this class, at most 70, is within bounds
     * here. It opens with two small values, followed by a long ascending run of large ones.
     */
    public static final int[] styleableUpperD = {
      16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
      2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
      2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
      2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
      2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968649,
      2130968701, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736,
      2130968762, 2130968773, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839,
      2130968840, 2130968858, 2130968860, 2130968871, 2130968899, 2130968950, 2130968951, 2130968952,
      2130968957, 2130968962, 2130968988, 2130968989, 2130968993, 2130968994, 2130968995, 2130969132,
      2130969150, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969304, 2130969305,
      2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969502, 2130969503,
      2130969504, 2130969537, 2130969539, 2130969561, 2130969563, 2130969564, 2130969565, 2130969620,
      2130969625, 2130969626, 2130969627, 2130969678, 2130969679, 2130969736, 2130969794, 2130969796,
      2130969797, 2130969798, 2130969800, 2130969801, 2130969802, 2130969803, 2130969814, 2130969815,
      2130969878, 2130969879, 2130969881, 2130969882, 2130969936, 2130969951, 2130969952, 2130969953,
      2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960,
    };

    /**
     * Twelve entries. Positions 3 through 5 hold the consecutive values 2130968672 to 2130968674.
     */
    public static final int[] styleableUpperE = {
      2130968659, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969134, 2130969135,
      2130969374, 2130969478, 2130969934, 2130969935,
    };

    /**
     * Nine entries; position 0 is the only small value.
     */
    public static final int[] styleableUpperR = {
      16843065, 2130969122, 2130969158, 2130969388, 2130969645, 2130969647, 2130969891, 2130969894,
      2130969899,
    };

    /**
     * 16 entries. The values 2130969495, 2130969497 and 2130969498 at positions 12 through 14 also
     * appear, in the same order, in styleableUpperW and styleableUpperR2.
     */
    public static final int[] styleableUpperS = {
      2130968667, 2130968996, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
      2130969049, 2130969125, 2130969383, 2130969448, 2130969495, 2130969497, 2130969498, 2130969575,
    };

    /**
     * Two entries. 16843072 at position 0 here is at position 1 of styleableV0.
     */
    public static final int[] styleableUpperT = {
      16843072, 2130969174,
    };

    /**
     * 24 entries. Positions 14 through 20 hold all seven values of styleableUpperR2 in the same
     * order, so position p there corresponds to p + 14 here.
     */
    public static final int[] styleableUpperW = {
      16843039, 16843040, 16843840, 2130968667, 2130968685, 2130968686, 2130968687, 2130968688,
      2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130969110, 2130969319, 2130969320,
      2130969321, 2130969495, 2130969497, 2130969498, 2130969501, 2130969632, 2130969640, 2130969644,
    };

    /**
     * A single value; only position 0 is valid.
     */
    public static final int[] styleableT0 = {
      2130968627,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleableU0 = {
      2130969560, 2130969643,
    };

    /**
     * 13 entries. Position 0 holds styleableC's sole value, and position 1 holds the first value
     * of styleableUpperT.
     */
    public static final int[] styleableV0 = {
      16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745,
      2130968890, 2130968891, 2130968893, 2130968894, 2130968896,
    };

    /**
     * Four entries: one small value, then the consecutive values 2130968759 to 2130968761 at
     * positions 1 through 3.
     */
    public static final int[] styleableX0 = {
      16843016, 2130968759, 2130968760, 2130968761,
    };

    /**
     * 42 entries, positions 0 through 41. Seven small values come first, so the first large value,
     * 2130968765, is at position 7.
     */
    public static final int[] styleableY0 = {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766,
      2130968770, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
      2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793,
      2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130969013,
      2130969123, 2130969138, 2130969142, 2130969580, 2130969632, 2130969640, 2130969649, 2130969816,
      2130969831,
    };

    /**
     * Seven entries. 2130969629 and 2130969670 are at positions 4 and 6 here but at 1 and 2 in
     * styleableUpperG3.
     */
    public static final int[] styleableN1 = {
      2130968764, 2130968785, 2130968786, 2130968787, 2130969629, 2130969669, 2130969670,
    };

    /**
     * Three entries; positions 1 and 2 hold consecutive values.
     */
    public static final int[] styleableO1 = {
      2130969159, 2130969161, 2130969162,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleableP1 = {
      2130968809, 2130968812,
    };

    /**
     * Three entries. Position 1 holds 2130969357, the sole value of styleableUpperJ5.
     */
    public static final int[] styleableS1 = {
      2130968810, 2130969357, 2130969630,
    };

    /**
     * 24 entries. Positions 4 through 11 hold the consecutive values 2130969028 to 2130969035.
     */
    public static final int[] styleableW1 = {
      2130968824, 2130968825, 2130968826, 2130968897, 2130969028, 2130969029, 2130969030, 2130969031,
      2130969032, 2130969033, 2130969034, 2130969035, 2130969042, 2130969106, 2130969377, 2130969609,
      2130969611, 2130969713, 2130969861, 2130969863, 2130969864, 2130969871, 2130969874, 2130969877,
    };

    /**
     * Two consecutive values at positions 0 and 1.
     */
    public static final int[] styleableUpperV1 = {
      2130969217, 2130969218,
    };

    /**
     * Five entries. Position 0 also starts styleableUpperP2, and position 1 is also the first
     * value of styleableUpperS2.
     */
    public static final int[] styleableUpperY1 = {
      16843173, 16843551, 16844359, 2130968628, 2130969203,
    };

    /**
     * Four entries. 2130968737 is at position 2 here and at position 5 in styleableP4, even though
     * both arrays begin with the same two values.
     */
    public static final int[] styleableUpperZ1 = {
      16843015, 2130968727, 2130968737, 2130968738,
    };

    /**
     * More than 100 entries. styleableD2 matches this array through position 12, then inserts
     * 16843189 and 16843190, so 16843551 sits at 13 here and at 15 there. Every later value shifts
     * by at least two.
     */
    public static final int[] styleableA2 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637,
      2130968680, 2130968681, 2130968682, 2130968758, 2130968879, 2130968880, 2130968975, 2130969075,
      2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
      2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092,
      2130969093, 2130969113, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
      2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
      2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
      2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
      2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
      2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
      2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
      2130969274, 2130969277, 2130969282, 2130969438, 2130969439, 2130969510, 2130969521, 2130969530,
      2130969555, 2130969556, 2130969557, 2130969902, 2130969904, 2130969906, 2130969941,
    };

    /**
     * More than 100 entries. It starts like styleableA2 but puts 16842965 through 16842969 where
     * styleableA2 has 16842960, so 16843039 sits at 14 here and at 9 there.
     */
    public static final int[] styleableB2 = {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
      16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968680, 2130968681, 2130968682,
      2130968758, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968876, 2130968879,
      2130968880, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
      2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090,
      2130969091, 2130969092, 2130969093, 2130969113, 2130969211, 2130969219, 2130969220, 2130969221,
      2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
      2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
      2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
      2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
      2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
      2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
      2130969271, 2130969272, 2130969273, 2130969274, 2130969277, 2130969278, 2130969282,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleableC2 = {
      2130968882, 2130969526,
    };

    /**
     * More than 100 entries, closely following styleableA2 but with extra and missing values along
     * the way. Positions must be taken for this array itself, not copied from styleableA2 or
     * styleableB2.
     */
    public static final int[] styleableD2 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968636, 2130968637, 2130968680, 2130968681, 2130968682, 2130968758, 2130968875, 2130968879,
      2130968880, 2130968948, 2130968975, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
      2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
      2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969113, 2130969219, 2130969220,
      2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
      2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
      2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
      2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
      2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262,
      2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969273, 2130969274, 2130969277, 2130969282, 2130969438, 2130969439, 2130969510,
      2130969521, 2130969530, 2130969557, 2130969904, 2130969906,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableE2 = {
      2130969202, 2130969711,
    };

    /**
     * Seven entries. The first value is also styleableB's sole value.
     */
    public static final int[] styleableF2 = {
      16842931, 2130969214, 2130969215, 2130969216, 2130969265, 2130969275, 2130969276,
    };

    /**
     * Eleven entries. Positions 1 through 6 hold the consecutive values 2130968922 to 2130968927.
     */
    public static final int[] styleableG2 = {
      2130968647, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929,
      2130968930, 2130968931, 2130969385,
    };

    /**
     * Eight ascending entries.
     */
    public static final int[] styleableH2 = {
      2130968645, 2130968646, 2130968675, 2130968832, 2130968980, 2130969109, 2130969677, 2130969837,
    };

    /**
     * A single value, 2130968996. It also appears in styleableA, styleableK, styleableJ2,
     * styleableN2, styleableL3, styleableG6 and others, each time at a different position.
     */
    public static final int[] styleableI2 = {
      2130968996,
    };

    /**
     * Six entries. 2130968996 sits at position 1 here.
     */
    public static final int[] styleableJ2 = {
      2130968823, 2130968996, 2130969036, 2130969123, 2130969649, 2130969662,
    };

    /**
     * Two consecutive values. Position 0 equals the sole value of styleableUpperD2.
     */
    public static final int[] styleableK2 = {
      2130968683, 2130968684,
    };

    /**
     * 17 entries, positions 0 through 16. Positions 1 and 2 hold 2130968667 and 2130968668, a pair
     * that also occurs in styleableG6, styleableL3 and styleableUpperS8.
     */
    public static final int[] styleableN2 = {
      16842766, 2130968667, 2130968668, 2130968700, 2130968996, 2130969013, 2130969050, 2130969051,
      2130969123, 2130969136, 2130969376, 2130969544, 2130969580, 2130969632, 2130969640, 2130969649,
      2130969929,
    };

    /**
     * A single value, equal to position 0 of styleableK2.
     */
    public static final int[] styleableUpperD2 = {
      2130968683,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableUpperF2 = {
      2130969191, 2130969291,
    };

    /**
     * Seven consecutive values, so position i holds 2130969096 + i; position 4, for example, holds
     * 2130969100.
     */
    public static final int[] styleableUpperG2 = {
      2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
    };

    /**
     * Ten entries: five small values, then five large ones starting at position 5.
     */
    public static final int[] styleableUpperH2 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969103, 2130969104, 2130969105,
      2130969912,
    };

    /**
     * Three entries.
     */
    public static final int[] styleableUpperI2 = {
      16843017, 16843264, 2130969107,
    };

    /**
     * Three entries. styleableUpperN2 drops the middle one, so 16842961 is at position 2 here but
     * at 1 there.
     */
    public static final int[] styleableUpperM2 = {
      16842755, 16842960, 16842961,
    };

    /**
     * Two entries that match positions 0 and 2 of styleableUpperM2.
     */
    public static final int[] styleableUpperN2 = {
      16842755, 16842961,
    };

    /**
     * Twelve entries. The last four, 16844048 through 16844051, are consecutive.
     */
    public static final int[] styleableUpperO2 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051,
    };

    /**
     * Two entries. 16843173 at position 0 also sits at position 0 of styleableUpperY1 and position
     * 2 of styleableH5.
     */
    public static final int[] styleableUpperP2 = {
      16843173, 16844052,
    };

    /**
     * 14 entries, positions 0 through 13.
     */
    public static final int[] styleableUpperQ2 = {
      2130968632, 2130968697, 2130968720, 2130968898, 2130968919, 2130969151, 2130969152, 2130969153,
      2130969154, 2130969493, 2130969582, 2130969584, 2130969586, 2130969943,
    };

    /**
     * Seven entries that also occupy positions 14 through 20 of styleableUpperW. For example,
     * 2130969495 is at 3 here and at 17 there.
     */
    public static final int[] styleableUpperR2 = {
      2130969319, 2130969320, 2130969321, 2130969495, 2130969497, 2130969498, 2130969501,
    };

    /**
     * 19 entries. Positions 0 through 9 hold the consecutive values 16843551 to 16843560.
     * styleableUpperO8 repeats positions 1 through 11 of this array, shifted down by one.
     */
    public static final int[] styleableUpperS2 = {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130968921, 2130969108, 2130969438, 2130969440, 2130969902, 2130969904,
      2130969906,
    };

    /**
     * 21 entries whose first 16 match styleableUpperV2. The tail differs by one slot, so
     * 2130969945 is at position 16 here but at 17 in styleableUpperV2.
     */
    public static final int[] styleableUpperT2 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968921, 2130969108, 2130969438, 2130969440, 2130969904, 2130969906, 2130969945,
      2130969946, 2130969947, 2130969948, 2130969949,
    };

    /**
     * Twelve ascending entries.
     */
    public static final int[] styleableUpperU2 = {
      2130968921, 2130968975, 2130969108, 2130969200, 2130969440, 2130969510, 2130969512, 2130969513,
      2130969514, 2130969515, 2130969671, 2130969904,
    };

    /**
     * 21 entries. This array shares its first 16 values with styleableUpperT2, then runs
     * 2130969944 to 2130969948, one value lower than that array's tail.
     */
    public static final int[] styleableUpperV2 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968921, 2130969108, 2130969438, 2130969440, 2130969904, 2130969906, 2130969944,
      2130969945, 2130969946, 2130969947, 2130969948,
    };

    /**
     * 13 entries. Positions 1 through 3 hold the consecutive values 2130969440 to 2130969442.
     */
    public static final int[] styleableUpperW2 = {
      2130969108, 2130969440, 2130969441, 2130969442, 2130969480, 2130969482, 2130969483, 2130969908,
      2130969910, 2130969911, 2130969938, 2130969939, 2130969940,
    };

    /**
     * More than 70 entries, so every index constant here, up to 70, stays within bounds. It begins
     * with 16842948, like styleableA2 and styleableB2.
     */
    public static final int[] styleableUpperX2 = {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
      2130968680, 2130968681, 2130968682, 2130968758, 2130968879, 2130968880, 2130969113, 2130969219,
      2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
      2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
      2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
      2130969252, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
      2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269,
      2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969277, 2130969282, 2130969375,
      2130969380, 2130969387, 2130969391,
    };

    /**
     * Nine entries. 16842948 sits at position 1 here rather than 0.
     */
    public static final int[] styleableUpperY2 = {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968955, 2130968960, 2130969381, 2130969648,
    };

    /**
     * Four entries. Position 0 matches styleableB's sole value.
     */
    public static final int[] styleableUpperZ2 = {
      16842931, 16842996, 16842997, 16843137,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableA3 = {
      2130969156, 2130969160,
    };

    /**
     * Two consecutive values.
     */
    public static final int[] styleableB3 = {
      16843436, 16843437,
    };

    /**
     * Four consecutive values, so position i holds 2130968660 + i.
     */
    public static final int[] styleableC3 = {
      2130968660, 2130968661, 2130968662, 2130968663,
    };

    /**
     * Six consecutive values, so position 5 holds 2130969334.
     */
    public static final int[] styleableD3 = {
      2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
    };

    /**
     * Six entries. Positions 2 through 5 hold the consecutive values 2130969664 to 2130969667.
     */
    public static final int[] styleableE3 = {
      16843296, 16843916, 2130969664, 2130969665, 2130969666, 2130969667,
    };

    /**
     * 22 entries. Positions 1 through 4 hold 16843191 to 16843194, which sit at 0 through 3 in
     * styleableUpperT3.
     */
    public static final int[] styleableL3 = {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968907,
      2130968996, 2130969137, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969580,
      2130969632, 2130969640, 2130969716, 2130969717, 2130969876,
    };

    /**
     * Three entries, all of which also appear in styleableN1 at other positions.
     */
    public static final int[] styleableUpperG3 = {
      2130968763, 2130969629, 2130969670,
    };

    /**
     * Ten entries. Positions 1 through 4 and 7 through 9 hold consecutive runs.
     */
    public static final int[] styleableUpperK3 = {
      16843277, 2130968936, 2130968937, 2130968938, 2130968939, 2130969475, 2130969562, 2130969961,
      2130969962, 2130969963,
    };

    /**
     * Ten entries. It starts with the four values found at positions 1 through 4 of styleableL3,
     * so position p here matches p + 1 there for those four.
     */
    public static final int[] styleableUpperT3 = {
      16843191, 16843192, 16843193, 16843194, 2130969172, 2130969184, 2130969185, 2130969192,
      2130969193, 2130969197,
    };

    /**
     * 13 entries. Positions 3 through 6 hold the consecutive values 2130968767 to 2130968770.
     */
    public static final int[] styleableE4 = {
      16843237, 2130968742, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969580,
      2130969632, 2130969640, 2130969705, 2130969716, 2130969717,
    };

    /**
     * Eleven entries. The last, 2130969930, is also the sole value of styleableX6 and the second
     * of styleableUpperC4.
     */
    public static final int[] styleableP4 = {
      16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968737, 2130968757, 2130968772,
      2130969015, 2130969021, 2130969930,
    };

    /**
     * Two consecutive values.
     */
    public static final int[] styleableUpperA4 = {
      2130969706, 2130969707,
    };

    /**
     * Five ascending entries.
     */
    public static final int[] styleableUpperB4 = {
      2130968956, 2130968958, 2130968959, 2130968961, 2130969208,
    };

    /**
     * Two entries, both also found in styleableP4, at positions 5 and 10 there.
     */
    public static final int[] styleableUpperC4 = {
      2130968737, 2130969930,
    };

    /**
     * Two entries. This pair also appears side by side in styleableUpperW, styleableY0,
     * styleableN2, styleableL3, styleableE4, styleableD6, styleableG6 and styleableQ7.
     */
    public static final int[] styleableUpperF4 = {
      2130969632, 2130969640,
    };

    /**
     * Six entries in two runs of three consecutive values.
     */
    public static final int[] styleableUpperI4 = {
      2130969842, 2130969843, 2130969844, 2130969895, 2130969896, 2130969897,
    };

    /**
     * Three entries. This array differs from styleableUpperN4 only at position 0, so positions 1
     * and 2 hold the same values in both.
     */
    public static final int[] styleableUpperJ4 = {
      16843958, 16844159, 2130969288,
    };

    /**
     * Three entries, differing from styleableUpperJ4 only in the first value.
     */
    public static final int[] styleableUpperN4 = {
      16842804, 16844159, 2130969288,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableUpperR4 = {
      2130968811, 2130969201,
    };

    /**
     * Five ascending entries.
     */
    public static final int[] styleableUpperS4 = {
      2130969315, 2130969317, 2130969448, 2130969725, 2130969862,
    };

    /**
     * Six entries. Positions 3 and 4 hold consecutive values.
     */
    public static final int[] styleableUpperY4 = {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    /**
     * 23 entries, positions 0 through 22.
     */
    public static final int[] styleableUpperZ4 = {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968883,
      2130969143, 2130969144, 2130969479, 2130969646, 2130969884,
    };

    /**
     * Nine entries. Positions 1 through 6 hold the consecutive values 16843052 to 16843057.
     */
    public static final int[] styleableA5 = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969543, 2130969718,
    };

    /**
     * Six consecutive values, so position i holds 2130969392 + i.
     */
    public static final int[] styleableB5 = {
      2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
    };

    /**
     * Ten entries. Positions 6 through 8 hold the consecutive values 2130969555 to 2130969557.
     */
    public static final int[] styleableC5 = {
      2130968636, 2130968637, 2130968975, 2130969437, 2130969439, 2130969510, 2130969555, 2130969556,
      2130969557, 2130969904,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableD5 = {
      2130969481, 2130969484,
    };

    /**
     * Six ascending entries.
     */
    public static final int[] styleableE5 = {
      2130968642, 2130968920, 2130969211, 2130969398, 2130969438, 2130969650,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableF5 = {
      2130968940, 2130969212,
    };

    /**
     * Three consecutive values.
     */
    public static final int[] styleableG5 = {
      2130969768, 2130969769, 2130969770,
    };

    /**
     * Five entries. Position 2 holds 16843173, shared with styleableUpperY1 and styleableUpperP2.
     */
    public static final int[] styleableH5 = {
      16843093, 16843097, 16843173, 2130969318, 2130969632,
    };

    /**
     * 14 entries, positions 0 through 13.
     */
    public static final int[] styleableN5 = {
      2130968667, 2130968996, 2130969170, 2130969171, 2130969176, 2130969177, 2130969181, 2130969182,
      2130969183, 2130969195, 2130969196, 2130969197, 2130969206, 2130969382,
    };

    /**
     * Five ascending entries.
     */
    public static final int[] styleableUpperC5 = {
      2130969116, 2130969179, 2130969384, 2130969495, 2130969501,
    };

    /**
     * 35 entries, positions 0 through 34. It opens with four small values.
     */
    public static final int[] styleableUpperD5 = {
      16842931, 16842964, 16842973, 16843039, 2130968703, 2130968958, 2130968959, 2130968986,
      2130968996, 2130969116, 2130969171, 2130969173, 2130969175, 2130969176, 2130969177, 2130969178,
      2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
      2130969194, 2130969197, 2130969198, 2130969382, 2130969632, 2130969640, 2130969719, 2130969720,
      2130969721, 2130969722, 2130969885,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableUpperE5 = {
      2130968808, 2130969766,
    };

    /**
     * 19 entries. Positions 13 through 17 hold the consecutive values 2130969685 to 2130969689.
     */
    public static final int[] styleableUpperF5 = {
      2130968648, 2130968972, 2130968973, 2130968974, 2130969287, 2130969371, 2130969379, 2130969443,
      2130969473, 2130969486, 2130969581, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689,
      2130969886, 2130969887, 2130969888,
    };

    /**
     * Three entries.
     */
    public static final int[] styleableUpperG5 = {
      16843126, 16843465, 2130969492,
    };

    /**
     * A single value.
     */
    public static final int[] styleableUpperH5 = {
      2130969702,
    };

    /**
     * Five entries, mixing two small values with three large ones.
     */
    public static final int[] styleableUpperI5 = {
      16842972, 16843551, 2130969253, 2130969438, 2130969941,
    };

    /**
     * A single value, which also sits at position 1 of styleableS1.
     */
    public static final int[] styleableUpperJ5 = {
      2130969357,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableUpperL5 = {
      2130969389, 2130969933,
    };

    /**
     * Two entries.
     */
    public static final int[] styleableUpperM5 = {
      2130969494, 2130969500,
    };

    /**
     * Twelve entries. Positions 3 through 7 hold the consecutive values 2130969052 to 2130969056.
     */
    public static final int[] styleableUpperN5 = {
      16842948, 16842987, 16842993, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
      2130969213, 2130969579, 2130969676, 2130969691,
    };

    /**
     * A single value.
     */
    public static final int[] styleableUpperO5 = {
      2130969165,
    };

    /**
     * A single value.
     */
    public static final int[] styleableUpperP5 = {
      2130968690,
    };

    /**
     * 17 entries. Positions 12 and 13 hold a consecutive pair.
     */
    public static final int[] styleableUpperR5 = {
      16842970, 16843039, 16843296, 16843364, 2130968813, 2130968874, 2130968942, 2130969111,
      2130969145, 2130969210, 2130969558, 2130969559, 2130969618, 2130969619, 2130969723, 2130969732,
      2130969942,
    };

    /**
     * Ten entries. The formula 2130968902 + i holds only for positions 0 through 4, because
     * position 5 holds 2130968908.
     */
    public static final int[] styleableUpperS5 = {
      2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968908, 2130968909, 2130968910,
      2130968911, 2130968912,
    };

    /**
     * Eleven entries. Positions 0 through 6 hold the consecutive values 2130968890 to 2130968896,
     * three of which (891, 893 and 896, along with 890 and 894) also appear in styleableV0.
     */
    public static final int[] styleableD6 = {
      2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130969632,
      2130969640, 2130969716, 2130969717,
    };

    /**
     * 23 entries, positions 0 through 22.
     */
    public static final int[] styleableE6 = {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969114, 2130969115, 2130969204, 2130969205,
      2130969390, 2130969840, 2130969841, 2130969845, 2130969846, 2130969847, 2130969851, 2130969852,
      2130969853, 2130969857, 2130969891, 2130969892, 2130969893, 2130969898,
    };

    /**
     * Three consecutive values.
     */
    public static final int[] styleableF6 = {
      2130969673, 2130969674, 2130969675,
    };

    /**
     * Ten entries. Positions 4 and 5 hold the pair 2130968667 and 2130968668.
     */
    public static final int[] styleableG6 = {
      16843039, 2130968613, 2130968639, 2130968664, 2130968667, 2130968668, 2130968996, 2130969372,
      2130969632, 2130969640,
    };

    /**
     * Five entries. Only the last is a large value.
     */
    public static final int[] styleableR6 = {
      16842930, 16843126, 16843131, 16843362, 2130969538,
    };

    /**
     * Two entries. 2130968881 is also the first value of styleableUpperQ8.
     */
    public static final int[] styleableS6 = {
      16842960, 2130968881,
    };

    /**
     * The same six values, in the same order, as styleableH, but a different array object.
     */
    public static final int[] styleableT6 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * A single value, also found in styleableI and styleableJ.
     */
    public static final int[] styleableU6 = {
      16843161,
    };

    /**
     * A single value.
     */
    public static final int[] styleableV6 = {
      2130968943,
    };

    /**
     * 14 entries. Position 2 holds the value that starts styleableUpperA.
     */
    public static final int[] styleableW6 = {
      16843044, 16843045, 16843074, 2130969651, 2130969684, 2130969734, 2130969735, 2130969737,
      2130969848, 2130969849, 2130969850, 2130969890, 2130969900, 2130969901,
    };

    /**
     * A single value, also the last entry of styleableP4.
     */
    public static final int[] styleableX6 = {
      2130969930,
    };

    /**
     * Three entries.
     */
    public static final int[] styleableY6 = {
      16842754, 16842994, 16843087,
    };

    /**
     * 26 entries. The formula 2130969738 + i holds for positions 0 through 21 only; positions 22
     * and 23 hold 2130969761 and 2130969763.
     */
    public static final int[] styleableZ6 = {
      2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
      2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753,
      2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969761, 2130969763,
      2130969764, 2130969765,
    };

    /**
     * 16 entries. It ends with four large values that also end styleableUpperC.
     */
    public static final int[] styleableA7 = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130969095, 2130969104, 2130969771, 2130969826,
    };

    /**
     * A single value.
     */
    public static final int[] styleableO7 = {
      2130969821,
    };

    /**
     * More than 70 entries, so positions up to 70 are in bounds. Positions 7 through 17 hold the
     * consecutive values 2130968709 to 2130968719.
     */
    public static final int[] styleableQ7 = {
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710,
      2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718,
      2130968719, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969002,
      2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969016,
      2130969017, 2130969018, 2130969019, 2130969020, 2130969022, 2130969023, 2130969027, 2130969118,
      2130969119, 2130969120, 2130969121, 2130969128, 2130969129, 2130969130, 2130969131, 2130969505,
      2130969506, 2130969507, 2130969508, 2130969509, 2130969523, 2130969524, 2130969525, 2130969540,
      2130969541, 2130969542, 2130969632, 2130969640, 2130969694, 2130969695, 2130969696, 2130969697,
      2130969698, 2130969699, 2130969700, 2130969729, 2130969730, 2130969731,
    };

    /**
     * Three entries. The last two are consecutive.
     */
    public static final int[] styleableUpperI8 = {
      16842804, 2130969011, 2130969012,
    };

    /**
     * 30 entries. The run 2130968884 to 2130968889 sits at positions 5 through 10 here and at 3
     * through 8 in styleableA.
     */
    public static final int[] styleableUpperM8 = {
      16842927, 16843072, 2130968728, 2130968821, 2130968822, 2130968884, 2130968885, 2130968886,
      2130968887, 2130968888, 2130968889, 2130969314, 2130969316, 2130969373, 2130969382, 2130969446,
      2130969447, 2130969538, 2130969724, 2130969726, 2130969727, 2130969861, 2130969865, 2130969866,
      2130969867, 2130969868, 2130969869, 2130969870, 2130969872, 2130969873,
    };

    /**
     * Eight entries. Seven are small, and the last is large.
     */
    public static final int[] styleableUpperN8 = {
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667,
    };

    /**
     * Twelve entries. Positions 0 through 10 match positions 1 through 11 of styleableUpperS2, so
     * the same value is one slot lower here.
     */
    public static final int[] styleableUpperO8 = {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130969902,
    };

    /**
     * Eleven ascending entries.
     */
    public static final int[] styleableUpperP8 = {
      16842960, 2130968656, 2130968877, 2130968878, 2130968991, 2130969212, 2130969435, 2130969510,
      2130969692, 2130969903, 2130969905,
    };

    /**
     * Five entries. Positions 1 through 4 hold the consecutive values 2130969571 to 2130969574.
     */
    public static final int[] styleableUpperQ8 = {
      2130968881, 2130969571, 2130969572, 2130969573, 2130969574,
    };

    /**
     * Five entries.
     */
    public static final int[] styleableUpperR8 = {
      16842752, 16842970, 2130969496, 2130969499, 2130969836,
    };

    /**
     * Three entries. The last two form the pair 2130968667 and 2130968668, also seen in
     * styleableN2 and styleableG6.
     */
    public static final int[] styleableUpperS8 = {
      16842964, 2130968667, 2130968668,
    };

    /**
     * A single value, 16842948. It is also position 0 of styleableA2, styleableB2, styleableD2,
     * styleableUpperX2 and styleableUpperN5.
     */
    public static final int[] styleableUpperT8 = {
      16842948,
    };

    /**
     * Three entries, the last array in the class.
     */
    public static final int[] styleableUpperU8 = {
      16842960, 16842994, 16842995,
    };
}
