/*
 * Runs a fixed, straight-line boolean circuit over the integer fields of one shared BitsliceState,
 * reading and overwriting those fields in place. The class keeps only a reference to the state it
 * was built with, and each call to permute applies the same sequence of XOR, AND, AND-NOT and OR
 * assignments to that object. The outcome of a call therefore depends on whatever earlier calls or
 * other code left in the fields. The circuit uses only bitwise operators, with no shifts or
 * arithmetic, so bit i of every result depends only on bit i of the words it reads. Many fields
 * serve as scratch registers that are overwritten and read again later, so the order of the
 * statements is part of the result.
 */
package unnamed;

final class BitslicePermutation implements Permutation {

   /**
    * This is the only data the class holds, and permute mutates its fields directly. Any other
    * holder of the same reference sees every change, and each call starts from what the previous
    * call left behind.
    */
   private final BitsliceState state;

   /**
    * Stores the reference as given, without a check or a copy. A null state therefore goes
    * unnoticed until permute first dereferences it.
    */
   private BitslicePermutation(BitsliceState state) {
      this.state = state;
   }

   /**
    * The byte argument is never read, and construction just delegates to the private constructor.
    * Two instances built around the same BitsliceState therefore mutate one shared set of fields.
    */
   BitslicePermutation(BitsliceState state, byte unused) {
      this(state);
   }

   /**
    * Results are visible only through the state fields after the call returns. The src and dst
    * arrays are never touched, so null or empty arrays do not change anything. Calls compose
    * rather than repeat: words such as word26 and word23 are XORed with their own previous
    * contents each time.
    */
   @Override
   public final void permute(final byte[] src, final byte[] dst) {

      // Evaluates a fixed boolean circuit over the state words; the arguments are not used.

      state.word162 = state.word48 ^ state.word162;
      // word162 was just replaced by word48 XOR its old value, and that sum is used only here to
      // update word30. The next statement overwrites word162 again, so the sum survives only
      // inside word30.
      state.word30 = state.word162 ^ state.word30;
      state.word162 = state.word30 & state.word46;
      // word162 and word67 receive the same AND of word30 and word46, and word101 and word131
      // below receive the same AND-NOT. Each copy is changed separately later, so the copies
      // diverge. Example: word30=1100 and word46=1010 give 1000 for the AND pair and 1100 & ~1010
      // = 0100 for the AND-NOT pair.
      state.word67 = state.word30 & state.word46;

      state.word101 = state.word30 & ~state.word46;
      state.word131 = state.word30 & ~state.word46;
      state.word111 = state.word96 & state.word115;
      // The product word96 AND word115 stays in word111 because it is read twice, here for word104
      // and later for the word146 chain. Only after both reads is word111 masked by word89.
      state.word104 = state.word111 & state.word134;

      state.word104 = state.word102 ^ state.word104;
      state.word104 &= ~state.word9;
      state.word104 = state.word116 ^ state.word104;
      // The OR with word63 forces word104 to 1 in every lane where word63 is set. After the XOR
      // with word48 those lanes hold the complement of word48, and that complement is what gets
      // folded into word26.
      state.word104 = state.word63 | state.word104;

      state.word104 = state.word48 ^ state.word104;
      // word26 now holds its previous value XOR the circuit output. The new word26, paired with
      // word4, is the input to the block of derived masks that follows.
      state.word26 = state.word104 ^ state.word26;
      state.word104 = state.word26 & state.word4;
      // word48 can be overwritten at this point because its old value was last read in the XOR
      // just above. From here on it holds word26 XOR word4.
      state.word48 = state.word26 ^ state.word4;

      state.word116 = state.word34 | state.word48;
      state.word102 = state.word4 | state.word26;
      state.word125 = state.word26 & ~state.word4;
      // word143 reduces to word4 OR word26, the same value as word102: OR-ing word4 with word26 &
      // ~word4 only adds word26's remaining bits. Example: word4=1100 and word26=1010 give
      // word125=0010 and word143=1110.
      state.word143 = state.word4 | state.word125;

      state.word80 = state.word4 & ~state.word26;
      state.word161 = state.word34 | state.word80;
      // word58 ends up equal to word4 AND word26. word80 is word4 & ~word26, so removing those
      // bits from word4 leaves only the shared bits. With word4=1100 and word26=1010, word80=0100
      // and word58=1000.
      state.word58 = state.word4 & ~state.word80;
      state.word126 = state.word34 | state.word58;

      // The three chained XORs carry the word111 product into word146, then word148, then word106.
      // Each of those fields ends up as its previous value XOR the running sum, so the order of
      // the three statements matters.
      state.word146 = state.word111 ^ state.word146;
      state.word148 = state.word146 ^ state.word148;
      state.word106 = state.word148 ^ state.word106;
      // Masking word111 with ~word89 is safe only now, because its unmasked value has already been
      // consumed by word104 and word146. word89 is read here in its old form; it is XOR-updated
      // much further down.
      state.word111 &= ~state.word89;

      state.word111 = state.word11 ^ state.word111;
      // word11 is used as a temporary here: word134 & ~word111 XOR word157. It is folded in turn
      // into word97, word64 and word12, and is then free to be rebuilt from word122 and word108.
      state.word11 = state.word134 & ~state.word111;
      state.word11 = state.word157 ^ state.word11;
      state.word97 = state.word11 ^ state.word97;

      state.word64 = state.word97 ^ state.word64;
      state.word12 = state.word64 ^ state.word12;
      state.word151 = state.word111 ^ state.word151;
      // As with word104 earlier, the OR with word63 sets those lanes to 1. After the XOR with
      // word106, word40 receives the complement of word106 wherever word63 is set.
      state.word151 = state.word63 | state.word151;

      state.word151 = state.word106 ^ state.word151;
      state.word40 = state.word151 ^ state.word40;
      // word151 and word106 get the same AND of word135 and word40, and word111 and word64 the
      // same AND-NOT. These copies exist because each is later XORed with a different term.
      state.word151 = state.word135 & state.word40;
      state.word106 = state.word135 & state.word40;

      state.word111 = state.word135 & ~state.word40;
      state.word64 = state.word135 & ~state.word40;
      state.word153 = state.word73 ^ state.word153;
      state.word27 = state.word153 ^ state.word27;

      // Together, this OR and the following XOR with the same word44 leave word6 equal to its old
      // value with word44's bits cleared. Example: word6=1100 and word44=1010 give 1110 after the
      // OR and 0100 after the XOR, which is 1100 & ~1010.
      state.word6 |= state.word44;
      state.word6 = state.word44 ^ state.word6;
      state.word88 = state.word6 ^ state.word88;
      state.word152 = state.word88 ^ state.word152;

      // The word36 used here is its value on entry. word36 is only XOR-updated later, after which
      // its new value drives a different block.
      state.word152 &= ~state.word36;
      state.word152 = state.word27 ^ state.word152;
      // word23 is XOR-accumulated and then serves as the selector for the block that follows. In
      // that block it is ANDed, directly or inverted, with word114, word61, word103, word109,
      // word31 and word72 to build intermediate terms.
      state.word23 = state.word152 ^ state.word23;
      // This overwrites the earlier word152, whose value was needed only to form word23.
      state.word152 = state.word23 & state.word114;

      state.word152 = state.word31 ^ state.word152;
      state.word27 = state.word23 & state.word61;
      // AND with word23 followed by XOR with word61 leaves word27 = word61 & ~word23, keeping
      // word61's bits where word23 is 0. Example: word61=1010 and word23=1100 give 1000, then
      // 0010. The word153 pair below uses the same trick with word109.
      state.word27 = state.word61 ^ state.word27;
      state.word27 &= ~state.word7;

      state.word27 = state.word103 ^ state.word27;
      state.word27 = state.word15 | state.word27;
      state.word88 = state.word23 & state.word103;
      state.word88 = state.word164 ^ state.word88;

      state.word153 = state.word23 & state.word109;
      state.word153 = state.word109 ^ state.word153;
      // XOR with word7 flips the lanes where word7 is 1. The nearby &= ~word7 statements instead
      // clear those lanes, so the two forms are not interchangeable.
      state.word153 ^= state.word7;
      state.word27 = state.word153 ^ state.word27;

      state.word153 = state.word23 & ~state.word103;
      state.word153 = state.word72 ^ state.word153;
      state.word153 ^= state.word7;
      state.word139 = state.word153 ^ state.word139;

      state.word153 = state.word23 & ~state.word31;
      state.word153 = state.word103 ^ state.word153;
      state.word73 = state.word23 & ~state.word61;
      state.word73 = state.word164 ^ state.word73;

      state.word97 = state.word23 & ~state.word72;
      state.word97 = state.word28 ^ state.word97;
      state.word97 = state.word7 & state.word97;
      state.word97 = state.word114 ^ state.word97;

      state.word137 = state.word97 ^ state.word137;
      // The OR with word39 sets word137 to 1 wherever word39 is set. word137 is not read again
      // until it is XORed with word141, so those lanes carry ~word141 there.
      state.word137 |= state.word39;
      state.word97 = state.word23 & state.word61;
      state.word97 = state.word72 ^ state.word97;

      state.word97 &= ~state.word7;
      state.word97 = state.word88 ^ state.word97;
      state.word81 = state.word97 ^ state.word81;
      // Clearing word39's lanes before the XOR with word139 means word122, updated next, takes
      // word139 unchanged in those lanes.
      state.word81 &= ~state.word39;

      state.word81 = state.word139 ^ state.word81;
      state.word122 = state.word81 ^ state.word122;
      // From here on word122 is the main selector. word56, word108 and word18 are combined with
      // word122 or its complement to build masks that the word36 block further down consumes.
      state.word81 = state.word56 & ~state.word122;
      state.word139 = state.word108 & ~state.word122;

      state.word97 = state.word56 & state.word139;
      // word97 and word88 receive the same word56 AND word139, where word139 is word108 &
      // ~word122. They diverge when word88 is XORed with word11 and word97 with word100.
      state.word88 = state.word56 & state.word139;
      state.word72 = state.word18 & ~state.word122;
      state.word114 = state.word122 & ~state.word108;

      state.word120 = state.word114 ^ state.word120;
      state.word114 = state.word56 & state.word114;
      state.word114 = state.word108 ^ state.word114;
      state.word28 = state.word122 & state.word20;

      // This overwrites word11, whose earlier value has already been folded into word97. From here
      // it holds word122 XOR word108 until the word36 block rewrites it.
      state.word11 = state.word122 ^ state.word108;
      state.word157 = state.word11 ^ state.word56;
      state.word148 = state.word56 & state.word11;
      // word148 becomes word122 XOR (word56 AND word11). Example: word122=1010, word108=1100,
      // word56=0110 give word11=0110, an AND of 0110, and word148=1100.
      state.word148 = state.word122 ^ state.word148;

      state.word88 = state.word11 ^ state.word88;
      state.word146 = state.word56 & state.word11;
      // XOR-ing word11 with its own AND with word56 leaves word11 & ~word56. Example: word11=0110
      // and word56=1100 give 0100 and then 0010.
      state.word146 = state.word11 ^ state.word146;
      state.word118 = state.word56 & ~state.word11;

      state.word117 = state.word56 & state.word122;
      state.word117 = state.word139 ^ state.word117;
      state.word139 = state.word56 & state.word122;
      state.word139 = state.word11 ^ state.word139;

      state.word100 = state.word108 | state.word122;
      state.word118 = state.word100 ^ state.word118;
      state.word97 = state.word100 ^ state.word97;
      // Since word100 is word108 OR word122, removing word108 leaves word122 & ~word108. Example:
      // word108=1100 and word122=1010 give word100=1110 and word74=0010.
      state.word74 = state.word100 & ~state.word108;

      state.word74 = state.word56 & ~state.word74;
      state.word74 = state.word11 ^ state.word74;
      state.word11 = state.word122 & state.word18;
      state.word94 = state.word56 & state.word122;

      state.word66 = state.word122 & state.word108;
      state.word87 = state.word56 & ~state.word66;
      // (word56 & ~word66) XOR word66 equals word56 OR word66, because the two operands share no
      // set bits. Example: word56=1100 and word66=1010 give 0100 XOR 1010 = 1110.
      state.word87 = state.word66 ^ state.word87;
      // Since word66 is word122 AND word108, word128 reduces to word108 & ~word122.
      state.word128 = state.word108 & ~state.word66;

      state.word81 = state.word128 ^ state.word81;
      state.word95 = state.word56 & state.word66;
      state.word25 = state.word56 & state.word66;
      // word95 and word25 start from the same word56 AND word66. Only word25 is XORed with word122
      // here; word95 is reused in the word36 block.
      state.word25 = state.word122 ^ state.word25;

      state.word76 = state.word23 & ~state.word109;
      state.word76 = state.word103 ^ state.word76;
      // word164 was read in its old form by word88 and word73 above. From here it holds that old
      // value XOR word23, and later statements see only this new value.
      state.word164 ^= state.word23;
      state.word69 = state.word164 | state.word7;

      state.word69 = state.word152 ^ state.word69;
      state.word152 = state.word164 | state.word7;
      state.word152 = state.word76 ^ state.word152;
      state.word152 = state.word15 | state.word152;

      // Clearing word7's lanes before XOR-ing in word73 makes word164 take word73 directly
      // wherever word7 is set.
      state.word164 &= ~state.word7;
      state.word164 = state.word73 ^ state.word164;
      state.word164 = state.word15 | state.word164;
      state.word164 = state.word69 ^ state.word164;

      state.word69 = state.word23 & ~state.word103;
      state.word69 = state.word109 ^ state.word69;
      state.word69 &= ~state.word7;
      state.word69 = state.word153 ^ state.word69;

      state.word152 = state.word69 ^ state.word152;
      state.word152 &= ~state.word39;
      state.word152 = state.word164 ^ state.word152;
      // word54 is XOR-accumulated. The next two statements rebuild word152 and word164 from it,
      // which is possible because their previous values were fully consumed in forming word54.
      state.word54 = state.word152 ^ state.word54;

      state.word152 = state.word54 | state.word30;
      state.word164 = state.word54 & ~state.word46;
      state.word69 = state.word23 & ~state.word103;
      state.word69 &= ~state.word7;

      state.word69 = state.word73 ^ state.word69;
      state.word141 = state.word69 ^ state.word141;
      state.word137 = state.word141 ^ state.word137;
      // word50 is XOR-accumulated and becomes the selector for the next block. That block combines
      // it with word26, word4 and word34 and with the masks prepared earlier in word125, word143,
      // word102, word58, word48 and word80.
      state.word50 = state.word137 ^ state.word50;

      state.word137 = state.word50 | state.word26;
      state.word137 = state.word143 ^ state.word137;
      state.word141 = state.word34 & ~state.word137;
      // word137 is split by word34 into the part inside word34, which goes to word141, and the
      // part outside, which stays in word137. word141 must read word137 before this statement
      // masks it.
      state.word137 &= ~state.word34;

      state.word69 = state.word125 & ~state.word50;
      state.word69 = state.word104 ^ state.word69;
      state.word69 &= ~state.word34;
      state.word69 = state.word50 ^ state.word69;

      state.word73 = state.word50 | state.word102;
      state.word73 = state.word58 ^ state.word73;
      state.word73 = state.word34 & state.word73;
      state.word153 = state.word4 & ~state.word50;

      // (word4 & ~word50) XOR word4 reduces to word4 AND word50. Example: word4=1100 and
      // word50=1010 give 0100, then 1000. The next pair recomputes word153 from word48 instead.
      state.word153 = state.word4 ^ state.word153;
      state.word116 = state.word153 ^ state.word116;
      state.word153 = state.word4 & ~state.word50;
      state.word153 = state.word48 ^ state.word153;

      state.word126 = state.word153 ^ state.word126;
      state.word73 = state.word153 ^ state.word73;
      state.word153 = state.word50 | state.word48;
      state.word153 = state.word102 ^ state.word153;

      state.word153 &= ~state.word34;
      state.word109 = state.word50 | state.word58;
      state.word109 = state.word48 ^ state.word109;
      state.word76 = state.word50 | state.word125;

      state.word76 = state.word48 ^ state.word76;
      state.word77 = state.word125 & ~state.word50;
      state.word77 = state.word26 ^ state.word77;
      state.word77 &= state.word34;

      state.word163 = state.word143 & ~state.word50;
      state.word163 = state.word104 ^ state.word163;
      state.word163 &= ~state.word34;
      // word58 is updated in place only after the word109 statement above has read its value
      // (word4 AND word26).
      state.word58 = state.word50 | state.word58;

      state.word58 = state.word26 ^ state.word58;
      state.word141 = state.word58 ^ state.word141;
      state.word58 &= ~state.word34;
      state.word58 = state.word50 ^ state.word58;

      state.word104 = state.word50 | state.word125;
      state.word104 = state.word26 ^ state.word104;
      state.word112 = state.word34 & state.word104;
      // Both word112 and the new word104 come from the same word104 value, so the AND has to be
      // computed before the OR overwrites word104.
      state.word104 = state.word34 | state.word104;

      state.word104 = state.word109 ^ state.word104;
      state.word102 = state.word50 | state.word102;
      state.word102 = state.word125 ^ state.word102;
      state.word153 = state.word102 ^ state.word153;

      state.word112 = state.word102 ^ state.word112;
      // word125 is masked by ~word50 only after every statement needing its unmasked value
      // (word69, word76, word77, word104, word102) has run.
      state.word125 &= ~state.word50;
      state.word163 = state.word125 ^ state.word163;
      state.word161 = state.word125 ^ state.word161;

      state.word48 &= ~state.word50;
      state.word48 = state.word143 ^ state.word48;
      state.word48 &= ~state.word34;
      state.word48 = state.word80 ^ state.word48;

      // word80 is narrowed by ~word50 after its last unmasked read, in the word48 chain just
      // above.
      state.word80 &= ~state.word50;
      state.word137 = state.word80 ^ state.word137;
      state.word103 = state.word23 & state.word103;
      state.word103 &= ~state.word7;

      state.word144 = state.word103 ^ state.word144;
      state.word144 = state.word39 | state.word144;
      state.word144 = state.word27 ^ state.word144;
      // word32 is XOR-accumulated and starts the next block. There it is combined with word16,
      // word40, word135, word149 and word8, and its old value no longer appears anywhere.
      state.word32 = state.word144 ^ state.word32;

      // word144 is overwritten with word16 AND word32. Its previous content survives only inside
      // word32, and the new value is read again near the end when word0 is combined with word32.
      state.word144 = state.word16 & state.word32;
      state.word27 = state.word32 & ~state.word40;
      state.word103 = state.word135 & state.word27;
      state.word151 = state.word27 ^ state.word151;

      state.word80 = state.word149 & state.word151;
      state.word143 = state.word149 & state.word151;
      state.word125 = state.word149 & ~state.word151;
      // (word149 & ~word151) XOR word151 equals word149 OR word151. Example: word149=1100 and
      // word151=1010 give 0100 XOR 1010 = 1110.
      state.word125 = state.word151 ^ state.word125;

      state.word27 = state.word135 & state.word27;
      state.word102 = state.word16 & ~state.word32;
      state.word102 &= state.word8;
      state.word109 = state.word32 | state.word40;

      state.word111 = state.word109 ^ state.word111;
      state.word93 = state.word149 & state.word111;
      state.word90 = state.word149 & ~state.word111;
      state.word90 = state.word151 ^ state.word90;

      // word111 is narrowed only after word93 and word90 have read its full value.
      state.word111 &= ~state.word149;
      state.word151 = state.word149 & ~state.word109;
      state.word150 = state.word135 & state.word109;
      state.word151 = state.word150 ^ state.word151;

      state.word150 = state.word109 ^ state.word135;
      state.word150 &= ~state.word149;
      state.word92 = state.word135 & ~state.word109;
      state.word92 = state.word40 ^ state.word92;

      state.word143 = state.word92 ^ state.word143;
      state.word92 = state.word109 & ~state.word40;
      state.word1 = state.word92 ^ state.word135;
      state.word78 = state.word149 & ~state.word1;

      // word78 has to read word1 before word1 is replaced by its own AND with word149, because the
      // two results depend on opposite halves of word149.
      state.word1 = state.word149 & state.word1;
      state.word103 = state.word92 ^ state.word103;
      state.word111 = state.word103 ^ state.word111;
      state.word13 = state.word103 ^ state.word13;

      state.word92 = state.word16 & ~state.word32;
      state.word92 = state.word32 ^ state.word92;
      // (word16 & ~word32) XOR word32 is word16 OR word32, so word92 ends up as word8 & ~(word16 |
      // word32). Example: word16=1100, word32=1010, word8=1111 give 1110, then 0001.
      state.word92 = state.word8 & ~state.word92;
      state.word86 = state.word16 & state.word32;

      state.word166 = state.word40 & state.word32;
      state.word166 = state.word135 & state.word166;
      // word167 holds word32 XOR word40 for the next few statements, where both word106 and
      // word109 start from word135 & ~word167.
      state.word167 = state.word32 ^ state.word40;
      state.word168 = state.word135 & ~state.word167;

      state.word64 = state.word167 ^ state.word64;
      state.word64 ^= state.word149;
      state.word106 = state.word167 ^ state.word106;
      state.word80 = state.word106 ^ state.word80;

      state.word106 = state.word135 & ~state.word167;
      state.word106 = state.word109 ^ state.word106;
      state.word106 = state.word149 & state.word106;
      state.word109 = state.word135 & ~state.word167;

      state.word109 = state.word167 ^ state.word109;
      state.word78 = state.word109 ^ state.word78;
      // word109 is reset to word40 & ~word32 after its earlier value was folded into word78.
      state.word109 = state.word40 & ~state.word32;
      state.word168 = state.word109 ^ state.word168;

      state.word106 = state.word168 ^ state.word106;
      state.word27 = state.word109 ^ state.word27;
      state.word150 = state.word27 ^ state.word150;
      state.word1 = state.word27 ^ state.word1;

      state.word93 = state.word27 ^ state.word93;
      state.word27 = state.word135 & ~state.word32;
      state.word27 = state.word149 & ~state.word27;
      state.word27 = state.word166 ^ state.word27;

      state.word166 = state.word8 & ~state.word32;
      state.word109 = state.word60 & ~state.word6;
      state.word109 = state.word52 & ~state.word109;
      // word109 reads word60 & ~word6 before word60 is narrowed to word6 AND word60, so the two
      // statements cannot be swapped.
      state.word60 = state.word6 & state.word60;

      state.word60 = state.word83 ^ state.word60;
      state.word109 = state.word60 ^ state.word109;
      state.word98 = state.word109 ^ state.word98;
      // word3 is XOR-accumulated and drives the largest block. There it is combined with word49,
      // word134, word96, word41, word57 and word154, and its old value is gone.
      state.word3 = state.word98 ^ state.word3;

      state.word147 &= ~state.word3;
      state.word147 = state.word35 ^ state.word147;
      state.word147 = state.word154 & ~state.word147;
      state.word35 = state.word142 & ~state.word3;

      state.word35 = state.word19 ^ state.word35;
      state.word35 &= state.word154;
      state.word98 = state.word49 & state.word3;
      // word98 becomes word49 AND word3 with word96's lanes cleared, for example 1110 & 0111 &
      // ~0100 = 0010.
      state.word98 &= ~state.word96;

      state.word109 = state.word134 & state.word3;
      state.word60 = state.word49 & state.word109;
      state.word60 &= ~state.word96;
      // word60 and word109 both take word49 AND (word134 AND word3), but only word60 is masked by
      // ~word96.
      state.word109 = state.word49 & state.word109;

      state.word136 = state.word3 | state.word136;
      state.word136 = state.word123 ^ state.word136;
      state.word17 = state.word3 | state.word17;
      state.word17 = state.word133 ^ state.word17;

      state.word82 &= ~state.word3;
      state.word82 = state.word68 ^ state.word82;
      state.word82 = state.word154 & ~state.word82;
      state.word82 = state.word136 ^ state.word82;

      state.word136 = state.word134 & ~state.word3;
      state.word68 = state.word49 & state.word136;
      // word68 and word133 receive the same word49 AND word136 and are then modified
      // independently.
      state.word133 = state.word49 & state.word136;
      state.word109 = state.word136 ^ state.word109;

      state.word109 &= ~state.word96;
      state.word136 = state.word3 | state.word136;
      state.word123 = state.word49 & state.word136;
      state.word136 = state.word49 & state.word136;

      state.word136 = state.word3 ^ state.word136;
      state.word98 = state.word136 ^ state.word98;
      // word136 is reset here to word3 & ~word134, overwriting the value just folded into word98.
      state.word136 = state.word3 & ~state.word134;
      state.word68 = state.word136 ^ state.word68;

      state.word68 = state.word96 & state.word68;
      state.word68 = state.word3 ^ state.word68;
      state.word68 = state.word41 & state.word68;
      state.word83 = state.word49 & ~state.word136;

      state.word6 = state.word136 & ~state.word96;
      state.word52 = state.word3 & ~state.word136;
      state.word168 = state.word49 & ~state.word52;
      state.word167 = state.word49 & ~state.word136;

      // word49 & ~word136 XOR word136 equals word49 OR word136. The next two statements OR in
      // word96 the same way, so word169 becomes word41 AND (word136 | word49 | word96). Example:
      // word136=1000, word49=0100, word96=0010, word41=1111 give 1110.
      state.word167 = state.word136 ^ state.word167;
      state.word169 = state.word96 & ~state.word167;
      state.word169 = state.word167 ^ state.word169;
      state.word169 = state.word41 & state.word169;

      state.word6 = state.word167 ^ state.word6;
      state.word65 = state.word136 ^ state.word65;
      state.word65 = state.word41 & ~state.word65;
      state.word65 = state.word6 ^ state.word65;

      state.word65 = state.word57 & ~state.word65;
      state.word6 = state.word134 | state.word3;
      state.word136 = state.word6 | state.word96;
      // word6 is rebuilt as word134 OR word3 so that word136 can take that value OR word96 before
      // word6 is narrowed by word49.
      state.word6 = state.word49 & ~state.word6;

      state.word6 = state.word134 ^ state.word6;
      state.word167 = state.word6 & ~state.word96;
      state.word167 = state.word134 ^ state.word167;
      state.word167 = state.word41 & ~state.word167;

      state.word170 = state.word49 & state.word3;
      state.word170 = state.word52 ^ state.word170;
      state.word52 = state.word170 ^ state.word96;
      state.word170 |= state.word96;

      state.word171 = state.word49 & state.word3;
      state.word171 = state.word134 ^ state.word171;
      state.word136 = state.word171 ^ state.word136;
      state.word136 = state.word41 & ~state.word136;

      state.word59 &= ~state.word3;
      state.word59 = state.word145 ^ state.word59;
      // word145 is overwritten with word134 XOR word3 only after the word59 statement above has
      // read its old value.
      state.word145 = state.word134 ^ state.word3;
      state.word171 = state.word49 & ~state.word145;

      state.word171 = state.word96 & state.word171;
      state.word171 = state.word3 ^ state.word171;
      state.word171 = state.word41 & ~state.word171;
      state.word171 = state.word52 ^ state.word171;

      state.word52 = state.word145 & ~state.word96;
      state.word52 = state.word6 ^ state.word52;
      state.word52 = state.word41 & state.word52;
      state.word52 = state.word60 ^ state.word52;

      // word52 keeps only the lanes of word57 where its freshly computed value is 0.
      state.word52 = state.word57 & ~state.word52;
      state.word168 = state.word145 ^ state.word168;
      state.word170 = state.word168 ^ state.word170;
      state.word68 = state.word170 ^ state.word68;

      state.word83 = state.word145 ^ state.word83;
      state.word136 = state.word83 ^ state.word136;
      state.word136 &= state.word57;
      state.word136 = state.word171 ^ state.word136;

      // word36 is XOR-accumulated. It then serves as the selector combining the word122-derived
      // masks with word132, word18, word12 and word124.
      state.word36 = state.word136 ^ state.word36;
      state.word114 = state.word36 | state.word114;
      state.word114 = state.word120 ^ state.word114;
      state.word114 = state.word132 & state.word114;

      state.word95 = state.word36 | state.word95;
      state.word95 = state.word88 ^ state.word95;
      state.word88 = state.word36 | state.word157;
      state.word88 = state.word25 ^ state.word88;

      state.word88 = state.word132 & ~state.word88;
      state.word128 = state.word36 | state.word128;
      state.word128 = state.word81 ^ state.word128;
      state.word100 = state.word36 | state.word100;

      state.word100 = state.word120 ^ state.word100;
      state.word100 = state.word132 & ~state.word100;
      state.word100 = state.word128 ^ state.word100;
      state.word128 = state.word139 & ~state.word36;

      state.word128 = state.word74 ^ state.word128;
      state.word88 = state.word128 ^ state.word88;
      // word127 drops word36's lanes before the XOR with word18.
      state.word127 &= ~state.word36;
      state.word127 = state.word18 ^ state.word127;

      state.word127 = state.word122 | state.word127;
      state.word128 = state.word36 | state.word18;
      state.word128 = state.word20 ^ state.word128;
      state.word128 = state.word122 & state.word128;

      state.word81 = state.word36 | state.word81;
      state.word81 = state.word87 ^ state.word81;
      state.word81 = state.word132 & state.word81;
      state.word87 = state.word113 & ~state.word36;

      state.word87 = state.word18 ^ state.word87;
      state.word146 = state.word36 | state.word146;
      state.word146 = state.word157 ^ state.word146;
      state.word119 = state.word36 | state.word119;

      state.word119 = state.word20 ^ state.word119;
      state.word11 = state.word119 ^ state.word11;
      // word11 keeps word12's lanes where word119 XOR the previous word11 is 0.
      state.word11 = state.word12 & ~state.word11;
      state.word157 = state.word36 | state.word140;

      state.word157 = state.word155 ^ state.word157;
      state.word72 = state.word157 ^ state.word72;
      state.word72 = state.word12 & ~state.word72;
      state.word28 = state.word157 ^ state.word28;

      state.word157 = state.word97 ^ state.word36;
      state.word157 = state.word132 & ~state.word157;
      // This yields word97 XOR (word132 & ~(word97 XOR word36)): in lanes where word132 is set,
      // word97 is replaced by ~word36.
      state.word157 = state.word97 ^ state.word157;
      state.word97 = state.word36 | state.word18;

      state.word97 = state.word4 ^ state.word97;
      state.word155 = state.word97 & ~state.word122;
      state.word155 = state.word4 ^ state.word155;
      state.word155 = state.word12 & state.word155;

      state.word127 = state.word97 ^ state.word127;
      state.word72 = state.word127 ^ state.word72;
      state.word127 = state.word72 & state.word124;
      // word127 must take word72 AND word124 before the OR with word124 overwrites word72. The
      // same read-then-overwrite order appears for word113 and word11 just below.
      state.word72 = state.word124 | state.word72;

      state.word94 &= state.word36;
      state.word94 = state.word132 & ~state.word94;
      state.word94 = state.word95 ^ state.word94;
      state.word113 &= ~state.word36;

      state.word113 = state.word140 ^ state.word113;
      state.word113 = state.word122 | state.word113;
      state.word113 = state.word87 ^ state.word113;
      state.word11 = state.word113 ^ state.word11;

      state.word113 = state.word124 | state.word11;
      state.word11 &= state.word124;
      state.word87 = state.word36 | state.word18;
      // (word36 | word18) XOR word18 reduces to word36 & ~word18. Example: word36=1100 and
      // word18=1010 give 1110 XOR 1010 = 0100.
      state.word87 = state.word18 ^ state.word87;

      state.word18 = state.word87 | state.word122;
      state.word18 = state.word119 ^ state.word18;
      state.word155 = state.word18 ^ state.word155;
      state.word127 = state.word155 ^ state.word127;

      // word53 and, two statements later, word63 are XOR-accumulated with results from this block.
      state.word53 = state.word127 ^ state.word53;
      state.word72 = state.word155 ^ state.word72;
      state.word63 = state.word72 ^ state.word63;
      state.word128 = state.word87 ^ state.word128;

      state.word128 = state.word12 & ~state.word128;
      state.word128 = state.word28 ^ state.word128;
      state.word113 = state.word128 ^ state.word113;
      state.word75 = state.word113 ^ state.word75;

      state.word11 = state.word128 ^ state.word11;
      // The XOR with word49 uses word49's value before it is rebuilt from word145 and word96.
      state.word11 ^= state.word49;
      // word66 becomes word36 & ~word66, inverting the earlier word122 AND word108 mask within
      // word36's lanes.
      state.word66 = state.word36 & ~state.word66;
      state.word66 = state.word139 ^ state.word66;

      state.word114 = state.word66 ^ state.word114;
      state.word117 &= ~state.word36;
      state.word117 = state.word118 ^ state.word117;
      state.word117 = state.word132 & ~state.word117;

      state.word139 = state.word36 | state.word139;
      state.word139 = state.word56 ^ state.word139;
      state.word81 = state.word139 ^ state.word81;
      state.word148 &= ~state.word36;

      state.word148 = state.word132 & ~state.word148;
      state.word148 = state.word146 ^ state.word148;
      state.word123 = state.word145 ^ state.word123;
      state.word109 = state.word123 ^ state.word109;

      state.word167 = state.word109 ^ state.word167;
      state.word52 = state.word167 ^ state.word52;
      // word105 is XOR-accumulated and then steers the next block together with word10, word2,
      // word26, word34 and word135.
      state.word105 = state.word52 ^ state.word105;
      state.word71 = state.word105 ^ state.word71;

      state.word71 &= ~state.word2;
      state.word52 = state.word10 & ~state.word105;
      state.word52 = state.word105 ^ state.word52;
      // (word10 & ~word105) XOR word105 is word10 OR word105, so word52 = word26 AND (word10 |
      // word105).
      state.word52 = state.word26 & state.word52;

      state.word167 = state.word10 & ~state.word105;
      state.word109 = state.word34 ^ state.word105;
      state.word123 = state.word10 & ~state.word109;
      state.word146 = state.word10 & state.word105;

      state.word139 = state.word26 & ~state.word105;
      state.word118 = state.word34 | state.word105;
      state.word71 = state.word118 ^ state.word71;
      state.word71 = state.word26 & state.word71;

      state.word66 = state.word118 & ~state.word2;
      state.word128 = state.word118 ^ state.word10;
      state.word113 = state.word10 & state.word118;
      state.word123 = state.word118 ^ state.word123;

      state.word123 = state.word2 & ~state.word123;
      state.word28 = state.word10 & state.word118;
      state.word28 = state.word105 ^ state.word28;
      state.word28 = state.word2 | state.word28;

      state.word28 = state.word128 ^ state.word28;
      state.word128 = state.word10 & ~state.word118;
      state.word128 &= ~state.word2;
      // word118 is narrowed only after word66, word128, word113, word123 and word28 have read its
      // full value.
      state.word118 &= ~state.word105;

      state.word167 = state.word118 ^ state.word167;
      state.word87 = state.word2 | state.word167;
      state.word43 = state.word167 ^ state.word43;
      state.word43 = state.word26 & state.word43;

      state.word167 = state.word105 & state.word34;
      state.word158 = state.word167 ^ state.word158;
      state.word158 &= ~state.word2;
      state.word158 = state.word118 ^ state.word158;

      state.word113 = state.word167 ^ state.word113;
      state.word118 = state.word2 | state.word113;
      state.word70 = state.word167 ^ state.word70;
      state.word72 = state.word70 & ~state.word2;

      state.word155 = state.word2 | state.word70;
      state.word155 = state.word26 & ~state.word155;
      state.word155 = state.word158 ^ state.word155;
      state.word155 = state.word135 & ~state.word155;

      state.word158 = state.word70 & ~state.word2;
      state.word158 = state.word167 ^ state.word158;
      state.word70 &= ~state.word2;
      state.word70 = state.word113 ^ state.word70;

      state.word70 = state.word26 & state.word70;
      state.word70 = state.word123 ^ state.word70;
      state.word70 = state.word135 & ~state.word70;
      state.word123 = state.word10 & state.word167;

      state.word123 = state.word167 ^ state.word123;
      state.word146 = state.word167 ^ state.word146;
      state.word87 = state.word146 ^ state.word87;
      state.word139 = state.word87 ^ state.word139;

      state.word70 = state.word139 ^ state.word70;
      // word39 is XOR-accumulated. Its earlier value had already been used as a mask by word137,
      // word81, word152 and word144.
      state.word39 = state.word70 ^ state.word39;
      // word167 was word105 AND word34; it now also carries word10, and word72 and word28 read
      // this updated value.
      state.word167 ^= state.word10;
      state.word72 = state.word167 ^ state.word72;

      state.word72 = state.word26 & ~state.word72;
      state.word72 = state.word28 ^ state.word72;
      state.word28 = state.word167 & ~state.word2;
      state.word28 = state.word123 ^ state.word28;

      state.word28 = state.word26 & state.word28;
      state.word28 = state.word158 ^ state.word28;
      state.word28 = state.word135 & ~state.word28;
      state.word28 = state.word72 ^ state.word28;

      // word134 is XOR-accumulated. Earlier statements read its old value as a mask, while later
      // ones, for example alongside word161 and word115, see the new one.
      state.word134 = state.word28 ^ state.word134;
      state.word66 = state.word167 ^ state.word66;
      state.word71 = state.word66 ^ state.word71;
      state.word155 = state.word71 ^ state.word155;

      state.word45 = state.word155 ^ state.word45;
      state.word155 = state.word105 & ~state.word34;
      state.word71 = state.word10 & state.word155;
      state.word71 = state.word34 ^ state.word71;

      state.word128 = state.word71 ^ state.word128;
      state.word43 = state.word128 ^ state.word43;
      state.word43 = state.word135 & state.word43;
      state.word155 = state.word10 & state.word155;

      state.word155 = state.word109 ^ state.word155;
      state.word118 = state.word155 ^ state.word118;
      state.word52 = state.word118 ^ state.word52;
      state.word43 = state.word52 ^ state.word43;

      // word33 is XOR-accumulated and is read again as a selector in the word5 block near the end.
      state.word33 = state.word43 ^ state.word33;
      state.word49 = state.word145 ^ state.word49;
      // word49 is rebuilt as word145 XOR word49 XOR word96, with word145 holding word134 XOR word3
      // at this point.
      state.word49 ^= state.word96;
      state.word169 = state.word49 ^ state.word169;

      state.word65 = state.word169 ^ state.word65;
      state.word14 = state.word65 ^ state.word14;
      // The word14 used here is the one just updated, so word107 loses the lanes of the new
      // word14.
      state.word107 &= ~state.word14;
      state.word107 = state.word56 ^ state.word107;

      state.word65 = state.word3 | state.word79;
      state.word65 = state.word130 ^ state.word65;
      state.word65 = state.word154 & ~state.word65;
      state.word65 = state.word17 ^ state.word65;

      state.word65 &= ~state.word129;
      // word79 becomes word3 & ~word79 only after the word65 statement above has read its old
      // value.
      state.word79 = state.word3 & ~state.word79;
      state.word160 &= ~state.word3;
      state.word160 = state.word154 & ~state.word160;

      state.word160 = state.word59 ^ state.word160;
      state.word59 = state.word3 & ~state.word156;
      state.word59 = state.word142 ^ state.word59;
      state.word59 = state.word154 & ~state.word59;

      state.word165 &= ~state.word3;
      state.word147 = state.word165 ^ state.word147;
      state.word147 = state.word129 | state.word147;
      state.word110 = state.word3 | state.word110;

      state.word110 = state.word91 ^ state.word110;
      state.word138 = state.word110 ^ state.word138;
      state.word65 = state.word138 ^ state.word65;
      // word42 is XOR-accumulated and then selects among the word50-derived masks: word126,
      // word153, word48, word110, word116, word77 and word161.
      state.word42 = state.word65 ^ state.word42;

      state.word126 &= ~state.word42;
      state.word126 = state.word137 ^ state.word126;
      state.word126 = state.word124 | state.word126;
      state.word153 &= ~state.word42;

      state.word153 = state.word141 ^ state.word153;
      state.word48 = state.word42 | state.word48;
      state.word48 = state.word73 ^ state.word48;
      state.word126 = state.word48 ^ state.word126;

      // word7 is XOR-accumulated. The next statements derive all four lane classes against word39
      // from it.
      state.word7 = state.word126 ^ state.word7;
      state.word126 = state.word7 | state.word39;
      // (word7 | word39) & ~word39 is word7 & ~word39, the same value word73 receives next.
      // Likewise word137 = word39 & ~(word7 & word39) equals word65 = word39 & ~word7. Example:
      // word7=1100 and word39=1010 give 0100 and 0010.
      state.word48 = state.word126 & ~state.word39;
      state.word73 = state.word7 & ~state.word39;

      state.word141 = state.word7 & state.word39;
      state.word137 = state.word39 & ~state.word141;
      state.word65 = state.word39 & ~state.word7;
      state.word138 = state.word7 ^ state.word39;

      state.word110 = state.word42 | state.word76;
      state.word110 = state.word76 ^ state.word110;
      state.word110 = state.word124 | state.word110;
      state.word110 = state.word153 ^ state.word110;

      state.word21 = state.word110 ^ state.word21;
      state.word116 &= ~state.word42;
      state.word116 = state.word58 ^ state.word116;
      state.word116 = state.word124 | state.word116;

      state.word77 = state.word42 | state.word77;
      state.word77 = state.word112 ^ state.word77;
      state.word161 = state.word42 | state.word161;
      state.word161 = state.word163 ^ state.word161;

      state.word161 &= ~state.word124;
      state.word161 = state.word77 ^ state.word161;
      // word161 is XORed with word57 here, and word57 is itself rebuilt only at the end of the
      // method.
      state.word161 ^= state.word57;
      state.word77 = state.word161 & state.word11;

      state.word163 = state.word11 ^ state.word161;
      state.word163 = state.word134 & ~state.word163;
      state.word69 &= ~state.word42;
      state.word69 = state.word104 ^ state.word69;

      state.word116 = state.word69 ^ state.word116;
      state.word47 = state.word116 ^ state.word47;
      state.word116 = state.word47 & ~state.word39;
      state.word69 = state.word47 & ~state.word39;

      // word116 and word69 receive the same word47 & ~word39, and the XOR with word39 turns word69
      // into word47 OR word39. Example: word47=1100 and word39=1010 give 0100, then 1110.
      state.word69 = state.word39 ^ state.word69;
      state.word104 = state.word47 & state.word39;
      state.word159 = state.word3 | state.word159;
      state.word159 = state.word156 ^ state.word159;

      state.word35 = state.word159 ^ state.word35;
      state.word147 = state.word35 ^ state.word147;
      // word38 is XOR-accumulated and selects among word30, word46, word54, word56, word132 and
      // word14 throughout the next block.
      state.word38 = state.word147 ^ state.word38;
      state.word147 = state.word30 & ~state.word38;

      state.word147 = state.word54 | state.word147;
      state.word35 = state.word30 & state.word38;
      state.word131 = state.word38 ^ state.word131;
      state.word131 = state.word54 & state.word131;

      state.word159 = state.word38 ^ state.word132;
      state.word159 ^= state.word14;
      state.word156 = state.word56 ^ state.word38;
      state.word112 = state.word132 & ~state.word156;

      // word112 must read word156 (word56 XOR word38) before word156 is XORed with word132.
      state.word156 ^= state.word132;
      state.word58 = state.word132 & ~state.word38;
      state.word58 = state.word38 ^ state.word58;
      state.word110 = state.word14 & state.word38;

      state.word153 = state.word46 | state.word38;
      state.word76 = state.word30 & ~state.word153;
      // word76 and word165 receive the same word30 & ~(word46 | word38) and later pick up
      // different terms.
      state.word165 = state.word30 & ~state.word153;
      state.word142 = state.word132 & ~state.word38;

      state.word17 = state.word56 & ~state.word38;
      state.word130 = state.word132 & state.word17;
      state.word130 = state.word14 | state.word130;
      state.word169 = state.word132 & ~state.word17;

      state.word49 = state.word132 & state.word17;
      state.word49 = state.word17 ^ state.word49;
      // (word132 & word17) XOR word17 is word17 & ~word132, which is then restricted to word14 and
      // ORed with word30.
      state.word49 = state.word14 & state.word49;
      state.word49 = state.word30 | state.word49;

      // word17 was word56 & ~word38, so OR-ing in word38 makes it word38 OR word56.
      state.word17 = state.word38 | state.word17;
      state.word145 = state.word17 ^ state.word132;
      state.word145 = state.word14 & state.word145;
      state.word112 = state.word17 ^ state.word112;

      state.word17 = state.word30 & state.word38;
      state.word17 = state.word153 ^ state.word17;
      state.word43 = state.word46 & state.word38;
      state.word43 = state.word30 & state.word43;

      state.word43 = state.word38 ^ state.word43;
      state.word52 = state.word46 ^ state.word38;
      state.word118 = state.word30 & state.word52;
      state.word118 = state.word38 ^ state.word118;

      state.word155 = state.word54 & ~state.word118;
      // word155 takes word54 & ~word118 before word118 is overwritten by word54 OR word118.
      state.word118 = state.word54 | state.word118;
      state.word109 = state.word30 & ~state.word52;
      state.word128 = state.word109 & ~state.word54;

      // word109 is masked by ~word54 only after word128 has read its unmasked value.
      state.word109 &= ~state.word54;
      state.word109 = state.word43 ^ state.word109;
      state.word43 = state.word46 & ~state.word38;
      state.word71 = state.word38 | state.word43;

      state.word66 = state.word30 & state.word71;
      state.word101 = state.word71 ^ state.word101;
      state.word71 = state.word30 & ~state.word43;
      state.word71 = state.word52 ^ state.word71;

      state.word67 = state.word43 ^ state.word67;
      state.word52 = state.word67 & ~state.word54;
      state.word52 = state.word71 ^ state.word52;
      // word52 reads word67 before word67 is XORed with word54.
      state.word67 ^= state.word54;

      state.word165 = state.word43 ^ state.word165;
      state.word71 = state.word165 & ~state.word54;
      state.word71 = state.word17 ^ state.word71;
      state.word165 &= ~state.word54;

      state.word17 = state.word30 & ~state.word43;
      // word17 and word43 start from the same word30 & ~word43. word43 is XOR- and OR-extended at
      // once, while word17 is updated later.
      state.word43 = state.word30 & ~state.word43;
      state.word43 = state.word153 ^ state.word43;
      state.word43 = state.word54 | state.word43;

      state.word43 = state.word101 ^ state.word43;
      state.word153 = state.word38 & ~state.word46;
      state.word167 = state.word38 & ~state.word153;
      // word162 still holds word30 AND word46 from the first statements and now gains word167.
      // Both word152 and word147 then fold in this same value.
      state.word162 = state.word167 ^ state.word162;

      state.word152 = state.word162 ^ state.word152;
      state.word147 = state.word162 ^ state.word147;
      state.word118 = state.word167 ^ state.word118;
      state.word35 = state.word167 ^ state.word35;

      state.word155 = state.word35 ^ state.word155;
      state.word35 = state.word54 | state.word35;
      state.word66 = state.word153 ^ state.word66;
      state.word128 = state.word66 ^ state.word128;

      state.word66 = state.word30 & state.word153;
      state.word66 &= ~state.word54;
      state.word66 = state.word76 ^ state.word66;
      state.word17 = state.word153 ^ state.word17;

      state.word165 = state.word17 ^ state.word165;
      state.word131 = state.word17 ^ state.word131;
      state.word17 = state.word30 & ~state.word38;
      state.word17 = state.word38 ^ state.word17;

      state.word17 = state.word54 & ~state.word17;
      state.word17 = state.word101 ^ state.word17;
      state.word101 = state.word56 & state.word38;
      state.word153 = state.word132 & state.word101;

      state.word99 = state.word101 ^ state.word99;
      state.word99 &= ~state.word14;
      state.word99 = state.word112 ^ state.word99;
      // word99 keeps only the lanes where word30 is 0, while word49 just above was ORed with
      // word30, so the two treat those lanes oppositely.
      state.word99 &= ~state.word30;

      state.word169 = state.word101 ^ state.word169;
      state.word169 &= ~state.word30;
      state.word101 = state.word38 | state.word56;
      state.word142 = state.word101 ^ state.word142;

      state.word142 |= state.word14;
      state.word142 = state.word58 ^ state.word142;
      state.word112 = state.word101 | state.word30;
      state.word112 = state.word153 ^ state.word112;

      state.word112 &= ~state.word22;
      state.word153 = state.word38 & ~state.word56;
      state.word76 = state.word132 & ~state.word153;
      state.word76 = state.word101 ^ state.word76;

      state.word169 = state.word76 ^ state.word169;
      state.word169 |= state.word22;
      state.word145 = state.word76 ^ state.word145;
      state.word49 = state.word145 ^ state.word49;

      state.word145 = state.word132 & ~state.word153;
      state.word76 = state.word14 & ~state.word145;
      state.word76 = state.word58 ^ state.word76;
      state.word76 &= ~state.word30;

      state.word145 &= ~state.word14;
      state.word145 = state.word156 ^ state.word145;
      state.word76 = state.word145 ^ state.word76;
      state.word112 = state.word76 ^ state.word112;

      state.word29 = state.word112 ^ state.word29;
      state.word112 = state.word132 & state.word153;
      state.word112 = state.word30 | state.word112;
      state.word112 = state.word107 ^ state.word112;

      state.word112 = state.word22 | state.word112;
      state.word153 = state.word132 & state.word153;
      state.word153 = state.word56 ^ state.word153;
      state.word107 = state.word14 & ~state.word153;

      state.word107 = state.word56 ^ state.word107;
      state.word107 = state.word30 | state.word107;
      state.word107 = state.word159 ^ state.word107;
      state.word112 = state.word107 ^ state.word112;

      // word112 picks up word96's current value, which is rebuilt near the end of the method.
      state.word112 ^= state.word96;
      state.word110 = state.word153 ^ state.word110;
      state.word110 &= ~state.word30;
      state.word110 = state.word142 ^ state.word110;

      state.word110 = state.word22 | state.word110;
      state.word110 = state.word49 ^ state.word110;
      // word55 is XOR-accumulated, and word110 is then derived from word47 & ~word55 ORed with
      // word63.
      state.word55 = state.word110 ^ state.word55;
      state.word110 = state.word47 & ~state.word55;

      state.word110 = state.word63 | state.word110;
      state.word49 = state.word132 & ~state.word38;
      state.word49 = state.word56 ^ state.word49;
      state.word130 = state.word49 ^ state.word130;

      state.word99 = state.word130 ^ state.word99;
      state.word169 = state.word99 ^ state.word169;
      state.word51 = state.word169 ^ state.word51;
      state.word169 = state.word33 | state.word51;

      // word91 becomes word3 & ~word91, after its old value was read into word110 in the word3
      // block.
      state.word91 = state.word3 & ~state.word91;
      state.word59 = state.word91 ^ state.word59;
      state.word59 = state.word129 | state.word59;
      state.word59 = state.word160 ^ state.word59;

      // word24 is XOR-accumulated and selects, with word2, among the masks built in the word32
      // block.
      state.word24 = state.word59 ^ state.word24;
      state.word103 = state.word24 & ~state.word103;
      state.word103 = state.word1 ^ state.word103;
      state.word125 = state.word24 & state.word125;

      state.word125 = state.word64 ^ state.word125;
      state.word80 = state.word24 & ~state.word80;
      state.word80 = state.word27 ^ state.word80;
      state.word80 = state.word2 | state.word80;

      state.word80 = state.word125 ^ state.word80;
      // word89 gets its new value here; the earlier mask on word111 used its old value, and
      // word139 near the end reads the new one.
      state.word89 = state.word80 ^ state.word89;
      state.word13 = state.word24 & state.word13;
      state.word13 = state.word143 ^ state.word13;

      state.word13 &= ~state.word2;
      state.word106 = state.word24 & state.word106;
      state.word106 = state.word111 ^ state.word106;
      state.word106 = state.word2 | state.word106;

      state.word111 = state.word24 & ~state.word78;
      state.word111 = state.word78 ^ state.word111;
      state.word111 &= ~state.word2;
      state.word111 = state.word103 ^ state.word111;

      state.word15 = state.word111 ^ state.word15;
      state.word111 = state.word15 & ~state.word39;
      state.word103 = state.word138 ^ state.word15;
      state.word92 = state.word24 & state.word92;

      state.word93 = state.word24 & ~state.word93;
      state.word93 = state.word90 ^ state.word93;
      state.word106 = state.word93 ^ state.word106;
      state.word19 = state.word106 ^ state.word19;

      state.word151 = state.word24 & ~state.word151;
      state.word151 = state.word150 ^ state.word151;
      state.word13 = state.word151 ^ state.word13;
      // word37 is XOR-accumulated and combined with word29, word21 and word53.
      state.word37 = state.word13 ^ state.word37;

      state.word13 = state.word29 ^ state.word37;
      state.word151 = state.word21 | state.word37;
      state.word150 = state.word37 & ~state.word21;
      state.word106 = state.word29 & state.word37;

      state.word93 = state.word53 & state.word106;
      state.word90 = state.word21 | state.word37;
      state.word78 = state.word37 & ~state.word29;
      // word37 & ~(word37 & ~word29) is word37 AND word29, the same value as word106. word151,
      // word90 and word125 all hold word21 OR word37. Example: word37=1100 and word29=1010 give
      // word78=0100 and word143=1000.
      state.word143 = state.word37 & ~state.word78;

      state.word80 = state.word53 & state.word37;
      state.word125 = state.word21 | state.word37;
      state.word27 = state.word29 | state.word37;
      state.word64 = state.word29 & ~state.word37;

      // word37 OR (word29 & ~word37) is word29 OR word37, the same value as word27.
      state.word1 = state.word37 | state.word64;
      state.word85 = state.word3 & ~state.word85;
      // word85 becomes word3 & ~word85 & word154 before it is XORed with word79 and extended by
      // word129.
      state.word85 = state.word85 & state.word154;
      state.word85 = state.word79 ^ state.word85;

      state.word85 = state.word129 | state.word85;
      state.word85 = state.word82 ^ state.word85;
      // word44 is XOR-accumulated and masks word117, which after XOR with word3 selects the
      // word161/word134/word112 block.
      state.word44 = state.word85 ^ state.word44;
      state.word117 = state.word44 & ~state.word117;

      state.word117 = state.word94 ^ state.word117;
      state.word117 ^= state.word3;
      state.word94 = state.word117 | state.word11;
      state.word85 = state.word161 & ~state.word94;

      state.word82 = state.word94 & ~state.word134;
      state.word79 = state.word94 ^ state.word161;
      state.word79 &= state.word134;
      state.word59 = state.word161 & state.word94;

      state.word59 = state.word134 & ~state.word59;
      state.word59 = state.word161 ^ state.word59;
      state.word160 = state.word94 & ~state.word11;
      // word91 and word99 receive the same word161 & ~word160 and then diverge through different
      // XOR chains.
      state.word91 = state.word161 & ~state.word160;

      state.word91 = state.word117 ^ state.word91;
      state.word91 &= state.word134;
      state.word99 = state.word161 & ~state.word160;
      state.word85 = state.word160 ^ state.word85;

      state.word85 = state.word134 & ~state.word85;
      state.word160 = state.word161 & ~state.word94;
      state.word130 = state.word161 & state.word117;
      state.word130 = state.word94 ^ state.word130;

      // word94 is overwritten with word11 & ~word117 after its earlier value, word117 OR word11,
      // has been used by word85, word82, word79, word59, word160 and word130.
      state.word94 = state.word11 & ~state.word117;
      state.word49 = state.word161 & ~state.word117;
      state.word49 = state.word11 ^ state.word49;
      state.word49 = state.word134 & ~state.word49;

      state.word142 = state.word117 & state.word134;
      state.word153 = state.word117 & state.word11;
      state.word107 = state.word161 & state.word153;
      state.word107 = state.word134 & ~state.word107;

      state.word159 = state.word11 & ~state.word153;
      state.word76 = state.word134 & ~state.word159;
      state.word76 = state.word130 ^ state.word76;
      state.word76 = state.word112 & ~state.word76;

      state.word160 = state.word159 ^ state.word160;
      state.word160 = state.word134 | state.word160;
      state.word160 = state.word161 ^ state.word160;
      state.word76 = state.word160 ^ state.word76;

      state.word160 = state.word153 ^ state.word161;
      state.word159 = state.word160 & state.word134;
      state.word159 = state.word11 ^ state.word159;
      state.word159 = state.word112 & state.word159;

      state.word82 = state.word160 ^ state.word82;
      state.word99 = state.word153 ^ state.word99;
      state.word163 = state.word99 ^ state.word163;
      state.word99 = state.word161 & ~state.word117;

      state.word79 = state.word99 ^ state.word79;
      state.word79 = state.word112 & ~state.word79;
      state.word79 = state.word59 ^ state.word79;
      state.word59 = state.word161 & state.word117;

      state.word59 &= state.word134;
      state.word159 = state.word59 ^ state.word159;
      state.word59 = state.word112 & ~state.word59;
      state.word99 = state.word117 & ~state.word11;

      state.word49 = state.word99 ^ state.word49;
      state.word49 = state.word112 & state.word49;
      state.word49 = state.word163 ^ state.word49;
      state.word99 = state.word161 & state.word99;

      state.word99 = state.word153 ^ state.word99;
      state.word163 = state.word134 | state.word99;
      state.word163 = state.word112 & ~state.word163;
      state.word163 = state.word82 ^ state.word163;

      state.word142 = state.word99 ^ state.word142;
      state.word142 = state.word112 & ~state.word142;
      state.word99 = state.word117 ^ state.word11;
      state.word77 = state.word99 ^ state.word77;

      state.word107 = state.word77 ^ state.word107;
      state.word59 = state.word107 ^ state.word59;
      state.word107 = state.word161 & state.word99;
      state.word107 = state.word153 ^ state.word107;

      state.word91 = state.word107 ^ state.word91;
      state.word91 ^= state.word112;
      state.word99 = state.word161 & ~state.word99;
      state.word99 = state.word94 ^ state.word99;

      state.word85 = state.word99 ^ state.word85;
      state.word142 = state.word85 ^ state.word142;
      state.word100 &= state.word44;
      state.word100 = state.word114 ^ state.word100;

      // word5 is XOR-accumulated and, with word33 and word51, selects the last group of derived
      // masks.
      state.word5 = state.word100 ^ state.word5;
      state.word100 = state.word5 & ~state.word33;
      state.word114 = state.word33 | state.word5;
      state.word85 = state.word5 ^ state.word51;

      state.word99 = state.word33 | state.word85;
      state.word94 = state.word33 | state.word85;
      // word99 and word94 both start as word33 OR word85. The XOR with word85 turns word94 into
      // word33 & ~word85. Example: word33=1100 and word85=1010 give 1110, then 0100.
      state.word94 = state.word85 ^ state.word94;
      state.word107 = state.word85 ^ state.word33;

      state.word100 = state.word85 ^ state.word100;
      state.word85 = state.word51 & ~state.word5;
      state.word153 = state.word85 & ~state.word33;
      // (word85 & ~word33) XOR word85 leaves word85 AND word33.
      state.word153 = state.word85 ^ state.word153;

      state.word77 = state.word5 & ~state.word51;
      state.word82 = state.word77 & ~state.word33;
      state.word160 = state.word5 & state.word51;
      state.word130 = state.word51 & ~state.word160;

      state.word145 = state.word33 | state.word130;
      state.word145 = state.word160 ^ state.word145;
      state.word156 = state.word33 | state.word130;
      // word145, word156 and word58 each start from word33 OR word130. word156 becomes word33 &
      // ~word130 after the XOR with word130.
      state.word156 = state.word130 ^ state.word156;

      state.word58 = state.word33 | state.word130;
      state.word58 = state.word5 ^ state.word58;
      state.word101 = state.word160 ^ state.word33;
      state.word167 = state.word160 & ~state.word33;

      state.word162 = state.word51 | state.word5;
      state.word28 = state.word162 & ~state.word33;
      state.word28 = state.word130 ^ state.word28;
      state.word130 = state.word33 | state.word162;

      // (word33 | word162) XOR word162 reduces to word33 & ~word162.
      state.word130 = state.word162 ^ state.word130;
      state.word72 = state.word162 & ~state.word33;
      state.word72 = state.word160 ^ state.word72;
      state.word169 = state.word162 ^ state.word169;

      state.word158 = state.word162 & ~state.word51;
      state.word123 = state.word33 | state.word158;
      state.word123 = state.word51 ^ state.word123;
      state.word158 = state.word33 | state.word158;

      state.word158 = state.word77 ^ state.word158;
      state.word99 = state.word162 ^ state.word99;
      state.word77 = state.word5 & ~state.word33;
      state.word77 = state.word162 ^ state.word77;

      state.word162 = state.word5 & ~state.word33;
      state.word162 = state.word85 ^ state.word162;
      state.word157 = state.word44 & state.word157;
      state.word157 = state.word148 ^ state.word157;

      // word23 is XOR-accumulated a second time. Its first update drove the early word23 block,
      // and this value is the one the call leaves behind.
      state.word23 = state.word157 ^ state.word23;
      state.word81 = state.word44 & ~state.word81;
      state.word81 = state.word88 ^ state.word81;
      state.word115 = state.word81 ^ state.word115;

      state.word81 = state.word115 & ~state.word134;
      // word115 & ~(word115 & ~word134) is word115 AND word134, equal to word157 next. Below,
      // word85 = (word134 & ~word115) | word115 equals word70 = word134 OR word115.
      state.word88 = state.word115 & ~state.word81;
      state.word157 = state.word115 & state.word134;
      state.word148 = state.word134 & ~state.word115;

      state.word85 = state.word148 | state.word115;
      state.word70 = state.word134 | state.word115;
      state.word139 = state.word89 & state.word115;
      // word96 is overwritten as word3 & ~word96 only after every earlier read of its old value,
      // and is then folded into word0.
      state.word96 = state.word3 & ~state.word96;

      state.word96 = state.word133 ^ state.word96;
      state.word96 = state.word41 & ~state.word96;
      state.word96 = state.word98 ^ state.word96;
      state.word96 = state.word57 & state.word96;

      state.word96 = state.word68 ^ state.word96;
      // word0 is XOR-accumulated and selects the final block with word32, word16, word8, word24
      // and word62.
      state.word0 = state.word96 ^ state.word0;
      state.word71 = state.word0 | state.word71;
      state.word71 = state.word67 ^ state.word71;

      state.word66 = state.word0 | state.word66;
      state.word66 = state.word147 ^ state.word66;
      // word128 keeps its value only in the lanes where the new word0 is 0, before word152 is
      // folded in.
      state.word128 &= ~state.word0;
      state.word128 = state.word152 ^ state.word128;

      state.word128 &= state.word62;
      state.word43 = state.word0 | state.word43;
      state.word43 = state.word165 ^ state.word43;
      state.word128 = state.word43 ^ state.word128;

      state.word121 = state.word128 ^ state.word121;
      state.word128 = state.word0 & ~state.word32;
      state.word43 = state.word32 | state.word128;
      state.word43 = state.word16 & state.word43;

      // word128 is word0 & ~word32, so word43 here is word16 AND (word32 OR word0), XOR word0.
      state.word43 = state.word0 ^ state.word43;
      state.word102 = state.word43 ^ state.word102;
      state.word102 = state.word24 & state.word102;
      state.word165 = state.word16 & state.word128;

      state.word152 = state.word8 & ~state.word128;
      state.word147 = state.word16 & state.word128;
      // (word16 & word128) XOR word128 leaves word128 & ~word16.
      state.word147 = state.word128 ^ state.word147;
      state.word118 &= ~state.word0;

      state.word118 = state.word164 ^ state.word118;
      state.word118 = state.word62 & ~state.word118;
      state.word164 = state.word0 | state.word32;
      state.word128 = state.word16 & ~state.word164;

      state.word166 = state.word128 ^ state.word166;
      state.word92 = state.word166 ^ state.word92;
      state.word92 = state.word62 & ~state.word92;
      state.word144 = state.word164 ^ state.word144;

      state.word144 = state.word8 & ~state.word144;
      state.word164 ^= state.word16;
      // word164 held word0 OR word32; after XOR with word16 and masking, word164 keeps word8's
      // lanes where that XOR is 0.
      state.word164 = state.word8 & ~state.word164;
      state.word166 = state.word32 & ~state.word0;

      // word166 is word32 & ~word0, so word67 = word32 & ~word166 is word32 AND word0. Example:
      // word32=1100 and word0=1010 give 0100, then 1000.
      state.word67 = state.word32 & ~state.word166;
      state.word86 = state.word67 ^ state.word86;
      state.word96 = state.word16 & state.word166;
      state.word166 ^= state.word16;

      state.word68 = state.word166 & ~state.word8;
      state.word68 = state.word24 & ~state.word68;
      state.word152 = state.word166 ^ state.word152;
      state.word166 &= ~state.word8;

      state.word166 = state.word128 ^ state.word166;
      state.word166 = state.word24 & state.word166;
      state.word57 = state.word16 & state.word0;
      // (word16 & word0) XOR word0 leaves word0 & ~word16; word57's earlier value was last read by
      // word161 and word52.
      state.word57 = state.word0 ^ state.word57;

      state.word98 = state.word0 ^ state.word32;
      state.word133 = state.word98 ^ state.word16;
      state.word133 &= state.word8;
      // This is the last assignment. word133 ends up as word43 XOR (word8 AND (word0 XOR word32
      // XOR word16)), and the method returns leaving all its results in the state fields.
      state.word133 = state.word43 ^ state.word133;
   }
}
