/*
 * A single-method interface taking an input and an output byte array.
 */
package unnamed;

/**
 * One step over a shared state; implementations may ignore the arrays.
 */
interface Permutation {
    void permute(byte[] input, byte[] output);
}
