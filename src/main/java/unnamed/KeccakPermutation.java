/*
 * Applies one fixed, branch-free Boolean transform to the words of a BitsliceState object, using
 * only AND, OR, XOR and NOT on its fields. Because those operators act bit by bit, bit i of every
 * result depends only on bit i of its operands. The class keeps nothing but a reference to that
 * state, and permute rewrites the fields in place in one straight pass with no loops. Work
 * proceeds in stages: one word is XOR-updated, the new value is read many times to build
 * intermediate words, and those fold into other words by XOR, often several stages later. Many
 * fields double as scratch and are overwritten several times per call, so the order of every
 * assignment matters.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so two instances built over the same state object act on
 * the same words, and a call through either one changes what the other reads on its next call.
 */
final class KeccakPermutation implements Permutation
{
	/**
	 * Set once by the constructor and never reassigned; the words it points to are rewritten on
	 * every permute call, so after a call the object holds that call's result and the next call
	 * starts from it.
	 */
	final private BitsliceState state;
	
	/**
	 * Private, so code outside this class can only create instances through the two-argument
	 * constructor below, which forwards here.
	 */
	private KeccakPermutation (BitsliceState state)
	{
		// Stores the reference as given, so the caller's own reference to the same state object
		// sees every later permute result.
		this.state = state;
	}
	
	// Updates the shared state words in place; the byte arrays are not read or written.
	@Override
	public final void permute (byte[] input, byte[] output)
	{
		// Opening stage: w29, w45, w53 and w103 are mixed into several derived words. Bit i of
		// each result depends only on bit i of its operands. For example, with w29 = 1 and w45 = 0
		// at some bit, w29 & ~w45 is 1 there, so the next step flips that bit of w149.
		this.state.w118 = this.state.w29 & ~this.state.w45;
		this.state.w149 = this.state.w118 ^ this.state.w149;
		// w118 is reused here: its first value was needed only for the w149 update just above, so
		// that update must stay above this reassignment.
		this.state.w118 = this.state.w53 | this.state.w45;
		this.state.w118 = this.state.w103 ^ this.state.w118;
		// w88 = w45 ^ w29 is not written again until the w37 stage ORs w37 into it.
		this.state.w88 = this.state.w45 ^ this.state.w29;
		this.state.w141 = this.state.w88 ^ this.state.w53;
		this.state.w77 = this.state.w88 & ~this.state.w53;
		this.state.w139 = this.state.w45 & this.state.w29;
		// Together with the next step this leaves w140 equal to w139 & w53. Where w53 is 1, w139 &
		// ~w53 is 0 and w139 ^ 0 gives w139; where w53 is 0, w139 ^ w139 gives 0.
		this.state.w140 = this.state.w139 & ~this.state.w53;
		this.state.w140 = this.state.w139 ^ this.state.w140;
		// w159 and w112 both start as w53 | w139. w159 is XORed with w103 at once, while w112
		// keeps the plain OR for the later step that ORs in w37.
		this.state.w159 = this.state.w53 | this.state.w139;
		this.state.w159 = this.state.w103 ^ this.state.w159;
		this.state.w112 = this.state.w53 | this.state.w139;
		// Since w139 is w45 & w29, w29 & ~w139 equals w29 & ~w45: where w29 = 1 and w45 = 1 it
		// gives 1 & ~1 = 0, and where w45 = 0 it gives 1. This is the same value first XORed into
		// w149 above.
		this.state.w104 = this.state.w29 & ~this.state.w139;
		this.state.w67 = this.state.w53 | this.state.w104;
		this.state.w67 = this.state.w103 ^ this.state.w67;
		// w164 ends as w45 ^ (w139 & ~w53) and w129 as w29 ^ (w139 & ~w53). The masked term is
		// recomputed for each rather than held in a shared word.
		this.state.w164 = this.state.w139 & ~this.state.w53;
		this.state.w164 = this.state.w45 ^ this.state.w164;
		this.state.w129 = this.state.w139 & ~this.state.w53;
		this.state.w129 = this.state.w29 ^ this.state.w129;
		// Compound assignments such as &= read the word's current value, so this step uses w82 as
		// it stood on entry to permute. Moving it below any later write to w82 would change the
		// result.
		this.state.w82 &= ~this.state.w34;
		this.state.w82 = this.state.w99 ^ this.state.w82;
		this.state.w72 = this.state.w34 | this.state.w72;
		this.state.w72 = this.state.w100 ^ this.state.w72;
		this.state.w72 = this.state.w50 & ~this.state.w72;
		this.state.w72 = this.state.w82 ^ this.state.w72;
		// First XOR update of the call: w7 gains (w99 ^ (w82 & ~w34)) ^ (w50 & ~(w100 ^ (w34 |
		// w72))), with every operand at its value on entry.
		this.state.w7 = this.state.w72 ^ this.state.w7;
		// An XOR chain carries one term through four words. w133, w73 and w85 each absorb the
		// running value, so w25 ends as its old value XOR the entry values of w85, w73 and w133
		// XOR (w2 ^ (w26 & w34)). For instance, if at some bit w26 = w34 = 1 and w2 and the other
		// four words are 0, that bit of w25 becomes 1.
		this.state.w72 = this.state.w26 & this.state.w34;
		this.state.w72 = this.state.w2 ^ this.state.w72;
		this.state.w133 = this.state.w72 ^ this.state.w133;
		this.state.w73 = this.state.w133 ^ this.state.w73;
		this.state.w85 = this.state.w73 ^ this.state.w85;
		this.state.w25 = this.state.w85 ^ this.state.w25;
		// With w25 updated, w85, w73 and w133 are rebuilt from it and w17. The OR-then-XOR pair
		// leaves w133 equal to w25 & ~w17, because XOR with w17 cancels w17's bits from the OR.
		// w133 is then masked by w33 and cleared where w9 is set.
		this.state.w85 = this.state.w17 & ~this.state.w25;
		this.state.w73 = this.state.w25 | this.state.w17;
		this.state.w133 = this.state.w25 | this.state.w17;
		this.state.w133 = this.state.w17 ^ this.state.w133;
		this.state.w133 = this.state.w33 & ~this.state.w133;
		this.state.w133 &= ~this.state.w9;
		this.state.w106 = this.state.w25 | this.state.w106;
		// w117 absorbs w155 and passes through w132 into w57. The next stage keys on w57, so this
		// chain must finish before w57 is first read.
		this.state.w117 &= ~this.state.w34;
		this.state.w117 = this.state.w155 ^ this.state.w117;
		this.state.w132 = this.state.w117 ^ this.state.w132;
		this.state.w57 = this.state.w132 ^ this.state.w57;
		// Stage keyed on the new w57: together with w41, w33, w3, w25 and w49 it builds
		// intermediates and XOR-updates w105, w0, w14 and w36, in that order. Words such as w132,
		// w117, w100, w119, w138 and w66 are each read several times, so none can be moved without
		// tracking every later reader.
		this.state.w132 = this.state.w57 & this.state.w41;
		this.state.w147 = this.state.w132 ^ this.state.w147;
		this.state.w147 |= this.state.w3;
		this.state.w147 = this.state.w57 ^ this.state.w147;
		// (w33 & w132) ^ w132 equals w132 & ~w33, which is why w117 lands on that value in two
		// steps.
		this.state.w117 = this.state.w33 & this.state.w132;
		this.state.w117 = this.state.w132 ^ this.state.w117;
		this.state.w102 = this.state.w117 ^ this.state.w102;
		this.state.w102 = this.state.w25 | this.state.w102;
		this.state.w117 = this.state.w41 & ~this.state.w132;
		// w155 and w72 both get w33 & ~w117. w155 keeps its own chain further down, while w72 is
		// narrowed by w3 on the next step, so each chain needs its own copy.
		this.state.w155 = this.state.w33 & ~this.state.w117;
		this.state.w72 = this.state.w33 & ~this.state.w117;
		this.state.w72 = this.state.w3 & ~this.state.w72;
		this.state.w82 = this.state.w117 ^ this.state.w33;
		this.state.w100 = this.state.w41 & ~this.state.w57;
		this.state.w100 = this.state.w33 & this.state.w100;
		this.state.w99 = this.state.w3 & ~this.state.w100;
		// The entry value of w119 is read only by the steps that build w74 and reaches state only
		// through w14. w119 is then reused as w33 & w57 a few steps later.
		this.state.w119 = this.state.w57 ^ this.state.w119;
		this.state.w74 = this.state.w119 | this.state.w3;
		this.state.w74 = this.state.w25 | this.state.w74;
		this.state.w74 = this.state.w119 ^ this.state.w74;
		this.state.w74 = this.state.w49 | this.state.w74;
		this.state.w119 = this.state.w33 & this.state.w57;
		this.state.w56 = this.state.w119 & ~this.state.w3;
		this.state.w124 = this.state.w57 & ~this.state.w41;
		this.state.w154 = this.state.w124 ^ this.state.w154;
		this.state.w124 = this.state.w3 & this.state.w154;
		this.state.w124 = this.state.w25 | this.state.w124;
		// w138 = w57 | w41 is kept for w66, w99 and w124 further down. Once its XOR with the old
		// w66 has been folded into w72, w66 is replaced by w57 ^ w41.
		this.state.w138 = this.state.w57 | this.state.w41;
		this.state.w66 = this.state.w138 ^ this.state.w66;
		this.state.w72 = this.state.w66 ^ this.state.w72;
		this.state.w102 = this.state.w72 ^ this.state.w102;
		this.state.w99 = this.state.w138 ^ this.state.w99;
		this.state.w99 &= ~this.state.w25;
		this.state.w72 = this.state.w3 & ~this.state.w57;
		this.state.w66 = this.state.w57 ^ this.state.w41;
		this.state.w81 = this.state.w33 & this.state.w66;
		this.state.w81 = this.state.w117 ^ this.state.w81;
		this.state.w81 = this.state.w3 & ~this.state.w81;
		this.state.w81 = this.state.w119 ^ this.state.w81;
		this.state.w81 &= ~this.state.w25;
		this.state.w81 = this.state.w56 ^ this.state.w81;
		this.state.w81 = this.state.w49 | this.state.w81;
		this.state.w81 = this.state.w102 ^ this.state.w81;
		// First output of the w57 stage: w105 absorbs the finished w81, which combined w102, w56,
		// w119, w117 and w66 under masks from w3, w25 and w49.
		this.state.w105 = this.state.w81 ^ this.state.w105;
		this.state.w143 = this.state.w66 ^ this.state.w143;
		this.state.w143 ^= this.state.w3;
		this.state.w155 = this.state.w66 ^ this.state.w155;
		this.state.w155 &= ~this.state.w3;
		this.state.w155 = this.state.w82 ^ this.state.w155;
		this.state.w106 = this.state.w155 ^ this.state.w106;
		this.state.w155 = this.state.w3 & this.state.w66;
		this.state.w155 = this.state.w82 ^ this.state.w155;
		this.state.w99 = this.state.w155 ^ this.state.w99;
		this.state.w155 = this.state.w33 & this.state.w66;
		this.state.w155 = this.state.w132 ^ this.state.w155;
		this.state.w155 |= this.state.w3;
		this.state.w155 = this.state.w154 ^ this.state.w155;
		this.state.w124 = this.state.w155 ^ this.state.w124;
		this.state.w124 &= ~this.state.w49;
		this.state.w124 = this.state.w106 ^ this.state.w124;
		// w0 absorbs w124, and w124 is reused as scratch for the next output right away, so this
		// XOR has to come first.
		this.state.w0 = this.state.w124 ^ this.state.w0;
		this.state.w124 = this.state.w33 & ~this.state.w66;
		this.state.w124 = this.state.w138 ^ this.state.w124;
		this.state.w124 |= this.state.w3;
		this.state.w124 = this.state.w100 ^ this.state.w124;
		this.state.w124 &= ~this.state.w25;
		this.state.w124 = this.state.w143 ^ this.state.w124;
		this.state.w74 = this.state.w124 ^ this.state.w74;
		// w14 takes the w74 term, which includes the entry value of w119 brought in earlier.
		this.state.w14 = this.state.w74 ^ this.state.w14;
		this.state.w144 = this.state.w66 ^ this.state.w144;
		this.state.w72 = this.state.w144 ^ this.state.w72;
		this.state.w72 = this.state.w25 | this.state.w72;
		this.state.w72 = this.state.w147 ^ this.state.w72;
		this.state.w72 |= this.state.w49;
		this.state.w72 = this.state.w99 ^ this.state.w72;
		// w36 takes the last output of the w57 stage, and w72 is then set to w6 | w36 from the new
		// w36. w72 is not written again until it is XORed with w59 in the w44 stage, so a new
		// write to w72 in between would change that step.
		this.state.w36 = this.state.w72 ^ this.state.w36;
		this.state.w72 = this.state.w6 | this.state.w36;
		// w48 absorbs w18 ^ (w130 | w59). After that, w70, w150, w131, w93, w107, w111 and w115
		// each combine the new w48 with their own previous value and one more word, as (w48 & ~x)
		// ^ y or (w48 & x) ^ y.
		this.state.w59 = this.state.w130 | this.state.w59;
		this.state.w59 = this.state.w18 ^ this.state.w59;
		this.state.w48 = this.state.w59 ^ this.state.w48;
		this.state.w70 &= this.state.w48;
		this.state.w70 = this.state.w123 ^ this.state.w70;
		this.state.w150 = this.state.w48 & ~this.state.w150;
		this.state.w150 = this.state.w122 ^ this.state.w150;
		// w150 is narrowed by ~w86 here but finished much later, when it is XORed with w111 and
		// folded into w15.
		this.state.w150 &= ~this.state.w86;
		this.state.w131 = this.state.w48 & ~this.state.w131;
		this.state.w131 = this.state.w153 ^ this.state.w131;
		this.state.w93 = this.state.w48 & ~this.state.w93;
		this.state.w93 = this.state.w114 ^ this.state.w93;
		this.state.w93 = this.state.w86 | this.state.w93;
		this.state.w93 = this.state.w70 ^ this.state.w93;
		// w37 takes the w93 result. The section that follows keys on w37 with w103, w146, w7, w61,
		// w5, w21, w29, w84 and w121 and XOR-updates w2, w34, w52, w62, w22, w4 and w16, in that
		// order.
		this.state.w37 = this.state.w93 ^ this.state.w37;
		// w93 is rebuilt from the new w37. Its previous value was consumed by the w37 update just
		// above, so these two steps cannot be swapped.
		this.state.w93 = this.state.w37 | this.state.w103;
		this.state.w93 = this.state.w157 ^ this.state.w93;
		this.state.w93 = this.state.w7 & ~this.state.w93;
		this.state.w141 ^= this.state.w37;
		this.state.w157 = this.state.w37 & ~this.state.w146;
		this.state.w157 = this.state.w140 ^ this.state.w157;
		this.state.w70 = this.state.w157 & this.state.w7;
		this.state.w70 = this.state.w157 ^ this.state.w70;
		this.state.w70 = this.state.w61 & ~this.state.w70;
		this.state.w112 = this.state.w37 | this.state.w112;
		this.state.w112 = this.state.w77 ^ this.state.w112;
		this.state.w112 = this.state.w7 & this.state.w112;
		this.state.w159 &= ~this.state.w37;
		this.state.w159 = this.state.w89 ^ this.state.w159;
		this.state.w159 = this.state.w7 & ~this.state.w159;
		this.state.w118 = this.state.w37 & ~this.state.w118;
		this.state.w118 = this.state.w146 ^ this.state.w118;
		this.state.w159 = this.state.w118 ^ this.state.w159;
		this.state.w158 &= ~this.state.w37;
		this.state.w158 = this.state.w53 ^ this.state.w158;
		this.state.w93 = this.state.w158 ^ this.state.w93;
		this.state.w93 = this.state.w61 & this.state.w93;
		this.state.w140 &= ~this.state.w37;
		this.state.w140 = this.state.w139 ^ this.state.w140;
		this.state.w140 = this.state.w7 & ~this.state.w140;
		this.state.w140 = this.state.w141 ^ this.state.w140;
		this.state.w93 = this.state.w140 ^ this.state.w93;
		this.state.w2 = this.state.w93 ^ this.state.w2;
		// Snapshots of the new w2 against w135: w93, w140 and w158 all hold w135 | w2, w141 holds
		// w135 & ~w2, and w118 ends as w2 & ~w135, since XOR with w135 removes w135's bits from
		// the OR. w2 is not written again, and w118 and w141 keep these values until the final
		// stages.
		this.state.w93 = this.state.w135 | this.state.w2;
		this.state.w140 = this.state.w135 | this.state.w2;
		this.state.w141 = this.state.w135 & ~this.state.w2;
		this.state.w158 = this.state.w135 | this.state.w2;
		this.state.w118 = this.state.w2 | this.state.w135;
		this.state.w118 = this.state.w135 ^ this.state.w118;
		// Reads w149 as set in the opening stage, (w29 & ~w45) XOR its entry value. w149 is
		// overwritten a few steps later, so this read must stay above that write.
		this.state.w103 = this.state.w37 | this.state.w103;
		this.state.w103 = this.state.w149 ^ this.state.w103;
		this.state.w67 = this.state.w37 | this.state.w67;
		this.state.w67 = this.state.w146 ^ this.state.w67;
		this.state.w112 = this.state.w67 ^ this.state.w112;
		this.state.w67 = this.state.w21 & ~this.state.w37;
		this.state.w146 &= ~this.state.w37;
		this.state.w146 = this.state.w164 ^ this.state.w146;
		// w164 first holds w37 | w5, so w149 and w89 can both take w21 & (w37 | w5). The later &=
		// ~w5 turns w164 into w37 & ~w5: clearing w5's bits from an OR with w5 leaves only the
		// bits of w37 where w5 is 0.
		this.state.w164 = this.state.w37 | this.state.w5;
		this.state.w149 = this.state.w21 & this.state.w164;
		this.state.w89 = this.state.w21 & this.state.w164;
		this.state.w164 &= ~this.state.w5;
		this.state.w149 = this.state.w164 ^ this.state.w149;
		this.state.w149 = this.state.w29 & ~this.state.w149;
		this.state.w164 = this.state.w21 & ~this.state.w37;
		this.state.w157 = this.state.w21 & this.state.w37;
		this.state.w114 = this.state.w5 & ~this.state.w37;
		this.state.w89 = this.state.w114 ^ this.state.w89;
		this.state.w101 = this.state.w89 ^ this.state.w101;
		this.state.w101 = this.state.w84 & this.state.w101;
		this.state.w114 = this.state.w21 & this.state.w114;
		this.state.w114 = this.state.w5 ^ this.state.w114;
		this.state.w89 = this.state.w37 & this.state.w5;
		this.state.w157 = this.state.w89 ^ this.state.w157;
		this.state.w157 = this.state.w29 & ~this.state.w157;
		this.state.w157 = this.state.w114 ^ this.state.w157;
		this.state.w153 = this.state.w21 & this.state.w89;
		this.state.w153 = this.state.w29 & ~this.state.w153;
		this.state.w153 = this.state.w120 ^ this.state.w153;
		this.state.w101 = this.state.w153 ^ this.state.w101;
		// The OR into w153 must read w101 before the AND on the next step overwrites it. Both
		// results stay live: w153 leads into w62 and w101 into w52.
		this.state.w153 = this.state.w101 | this.state.w121;
		this.state.w101 = this.state.w121 & this.state.w101;
		this.state.w120 = this.state.w21 & ~this.state.w89;
		this.state.w120 = this.state.w29 & ~this.state.w120;
		this.state.w122 = this.state.w21 & ~this.state.w89;
		this.state.w122 = this.state.w37 ^ this.state.w122;
		this.state.w96 = this.state.w122 ^ this.state.w96;
		this.state.w96 = this.state.w84 & ~this.state.w96;
		this.state.w164 = this.state.w89 ^ this.state.w164;
		this.state.w122 = this.state.w29 & this.state.w164;
		this.state.w122 = this.state.w114 ^ this.state.w122;
		this.state.w122 = this.state.w84 & ~this.state.w122;
		this.state.w164 = this.state.w29 & this.state.w164;
		this.state.w89 = this.state.w5 & ~this.state.w89;
		this.state.w67 = this.state.w89 ^ this.state.w67;
		this.state.w164 = this.state.w67 ^ this.state.w164;
		this.state.w164 = this.state.w84 & ~this.state.w164;
		this.state.w164 = this.state.w157 ^ this.state.w164;
		this.state.w89 = this.state.w21 & ~this.state.w89;
		this.state.w89 = this.state.w37 ^ this.state.w89;
		this.state.w149 = this.state.w89 ^ this.state.w149;
		this.state.w96 = this.state.w149 ^ this.state.w96;
		this.state.w149 = this.state.w96 | this.state.w121;
		this.state.w149 = this.state.w164 ^ this.state.w149;
		this.state.w149 ^= this.state.w48;
		this.state.w158 = this.state.w149 & ~this.state.w158;
		this.state.w96 = this.state.w121 & this.state.w96;
		this.state.w96 = this.state.w164 ^ this.state.w96;
		// w34 takes its update, and w96 is rebuilt at once as w118 & ~w34 from the new value. w96
		// is not touched again until the w26 stage mixes in w26 & ~w135.
		this.state.w34 = this.state.w96 ^ this.state.w34;
		this.state.w96 = this.state.w118 & ~this.state.w34;
		this.state.w120 = this.state.w89 ^ this.state.w120;
		this.state.w122 = this.state.w120 ^ this.state.w122;
		this.state.w101 = this.state.w122 ^ this.state.w101;
		this.state.w52 = this.state.w101 ^ this.state.w52;
		this.state.w153 = this.state.w122 ^ this.state.w153;
		this.state.w62 = this.state.w153 ^ this.state.w62;
		// The pair leaves w153 equal to w62 | w0, since (a & ~b) ^ b is a | b. With a = 1 and b =
		// 0 it gives 1 ^ 0 = 1; with a = 0 and b = 1 it gives 0 ^ 1 = 1; with both 0 it gives 0.
		// w122 then takes w62 & w0.
		this.state.w153 = this.state.w62 & ~this.state.w0;
		this.state.w153 = this.state.w0 ^ this.state.w153;
		this.state.w122 = this.state.w62 & this.state.w0;
		this.state.w88 = this.state.w37 | this.state.w88;
		this.state.w88 = this.state.w129 ^ this.state.w88;
		this.state.w88 = this.state.w7 & ~this.state.w88;
		this.state.w88 = this.state.w146 ^ this.state.w88;
		this.state.w70 = this.state.w88 ^ this.state.w70;
		this.state.w22 = this.state.w70 ^ this.state.w22;
		this.state.w98 = this.state.w37 | this.state.w98;
		this.state.w98 = this.state.w77 ^ this.state.w98;
		this.state.w98 = this.state.w7 & ~this.state.w98;
		this.state.w98 = this.state.w104 ^ this.state.w98;
		this.state.w98 = this.state.w61 & ~this.state.w98;
		this.state.w98 = this.state.w112 ^ this.state.w98;
		// w4 takes its update. The steps after it form the basic two-input combinations of the new
		// w4 and w20. For example, w112 = w20 & ~(w4 & w20) reduces to w20 & ~w4.
		this.state.w4 = this.state.w98 ^ this.state.w4;
		this.state.w98 = this.state.w4 & this.state.w20;
		this.state.w112 = this.state.w20 & ~this.state.w98;
		this.state.w104 = this.state.w4 & ~this.state.w20;
		this.state.w77 = this.state.w104 & ~this.state.w36;
		this.state.w70 = this.state.w20 & ~this.state.w4;
		this.state.w88 = this.state.w36 & this.state.w70;
		this.state.w146 = this.state.w4 ^ this.state.w20;
		this.state.w129 = this.state.w20 | this.state.w4;
		this.state.w101 = this.state.w129 & ~this.state.w20;
		// w139 still holds w45 & w29 from the opening stage here. It is ORed with w37, then mixed
		// with the entry w113, w7, w103 and w61 and the w159 from the w37 stage, and the result is
		// folded into w16.
		this.state.w139 = this.state.w37 | this.state.w139;
		this.state.w139 = this.state.w113 ^ this.state.w139;
		this.state.w139 &= this.state.w7;
		this.state.w139 = this.state.w103 ^ this.state.w139;
		this.state.w139 &= this.state.w61;
		this.state.w139 = this.state.w159 ^ this.state.w139;
		this.state.w16 = this.state.w139 ^ this.state.w16;
		// Finishes the w48 pattern for w107 and w111. w111 ^ w150 is then folded into w15, which
		// opens the next stage.
		this.state.w107 = this.state.w48 & ~this.state.w107;
		this.state.w107 = this.state.w13 ^ this.state.w107;
		this.state.w107 = this.state.w86 | this.state.w107;
		this.state.w111 = this.state.w48 & this.state.w111;
		this.state.w111 = this.state.w110 ^ this.state.w111;
		this.state.w150 = this.state.w111 ^ this.state.w150;
		this.state.w15 = this.state.w150 ^ this.state.w15;
		// Stage keyed on the new w15 with w39, w31, w61, w23 and w7. It XOR-updates w32, w50, w28
		// and w54. Along the way, w71, w136, w79 and w160 absorb intermediate terms and are later
		// rebuilt.
		this.state.w150 = this.state.w15 ^ this.state.w39;
		this.state.w111 = this.state.w150 & this.state.w31;
		this.state.w111 = this.state.w151 ^ this.state.w111;
		this.state.w71 = this.state.w111 ^ this.state.w71;
		this.state.w111 = this.state.w15 & ~this.state.w61;
		this.state.w151 = this.state.w61 | this.state.w111;
		this.state.w151 &= ~this.state.w39;
		// (w111 & ~w39) ^ w111 reduces to w111 & w39 before the w31 mask. At a bit where w111 = 1
		// and w39 = 1 it is 0 ^ 1 = 1; where w39 = 0 it is 1 ^ 1 = 0.
		this.state.w110 = this.state.w111 & ~this.state.w39;
		this.state.w110 = this.state.w111 ^ this.state.w110;
		this.state.w110 &= this.state.w31;
		this.state.w13 = this.state.w111 ^ this.state.w39;
		this.state.w13 = this.state.w31 & this.state.w13;
		this.state.w111 = this.state.w39 | this.state.w111;
		this.state.w139 = this.state.w15 ^ this.state.w61;
		this.state.w136 = this.state.w139 ^ this.state.w136;
		this.state.w159 = this.state.w15 & ~this.state.w39;
		this.state.w68 = this.state.w159 ^ this.state.w68;
		this.state.w68 &= ~this.state.w23;
		// w15 & ~w39 is computed again because the first copy in w159 was already consumed by the
		// w68 step.
		this.state.w159 = this.state.w15 & ~this.state.w39;
		this.state.w159 = this.state.w139 ^ this.state.w159;
		this.state.w159 &= this.state.w31;
		this.state.w159 = this.state.w151 ^ this.state.w159;
		this.state.w159 = this.state.w23 | this.state.w159;
		this.state.w151 = this.state.w15 | this.state.w61;
		this.state.w103 = this.state.w31 & ~this.state.w151;
		this.state.w103 = this.state.w150 ^ this.state.w103;
		this.state.w79 = this.state.w103 ^ this.state.w79;
		this.state.w151 = this.state.w39 | this.state.w151;
		this.state.w151 = this.state.w15 ^ this.state.w151;
		this.state.w103 = this.state.w61 & ~this.state.w15;
		this.state.w150 = this.state.w61 & ~this.state.w103;
		this.state.w150 = this.state.w39 | this.state.w150;
		this.state.w150 = this.state.w103 ^ this.state.w150;
		this.state.w150 = this.state.w31 & this.state.w150;
		this.state.w150 = this.state.w139 ^ this.state.w150;
		this.state.w160 = this.state.w150 ^ this.state.w160;
		this.state.w76 = this.state.w103 ^ this.state.w76;
		this.state.w76 &= ~this.state.w23;
		this.state.w76 = this.state.w110 ^ this.state.w76;
		this.state.w76 = this.state.w7 & ~this.state.w76;
		this.state.w76 = this.state.w79 ^ this.state.w76;
		// w32 takes its update, and the next steps lay out combinations of w32 with w16 and w0 for
		// the w24 and w8 stages. For example, w79 = w32 & ~(w32 & ~w16) reduces to w32 & w16, and
		// w89 = (w16 & ~w32) | w32 reduces to w16 | w32.
		this.state.w32 = this.state.w76 ^ this.state.w32;
		this.state.w76 = this.state.w32 & ~this.state.w16;
		this.state.w79 = this.state.w32 & ~this.state.w76;
		this.state.w110 = this.state.w0 | this.state.w32;
		this.state.w150 = this.state.w32 & this.state.w16;
		this.state.w139 = this.state.w150 & this.state.w0;
		this.state.w113 = this.state.w16 | this.state.w32;
		this.state.w120 = this.state.w16 & ~this.state.w32;
		this.state.w89 = this.state.w120 | this.state.w32;
		this.state.w164 = this.state.w16 ^ this.state.w32;
		this.state.w157 = this.state.w0 | this.state.w164;
		// w103 still holds w61 & ~w15 from above. ORing in w39, then XORing with w13 and with
		// w142, builds the term that, masked by w7 and XORed with w160, updates w50.
		this.state.w103 = this.state.w39 | this.state.w103;
		this.state.w13 = this.state.w103 ^ this.state.w13;
		this.state.w142 = this.state.w13 ^ this.state.w142;
		this.state.w142 = this.state.w7 & this.state.w142;
		this.state.w142 = this.state.w160 ^ this.state.w142;
		this.state.w50 = this.state.w142 ^ this.state.w50;
		this.state.w142 = this.state.w15 & this.state.w61;
		this.state.w111 = this.state.w142 ^ this.state.w111;
		this.state.w111 = this.state.w31 | this.state.w111;
		this.state.w111 = this.state.w128 ^ this.state.w111;
		this.state.w94 = this.state.w111 ^ this.state.w94;
		this.state.w94 &= this.state.w7;
		this.state.w94 = this.state.w71 ^ this.state.w94;
		this.state.w28 = this.state.w94 ^ this.state.w28;
		// After w28 is updated, these steps form masks of w28, w6 and w36: w94 = w36 & ~(w28 |
		// w6), w71 = w28 | w36, and w6 & ~w28 in several words. The w44 stage reads them later.
		this.state.w94 = this.state.w28 | this.state.w6;
		this.state.w94 = this.state.w36 & ~this.state.w94;
		this.state.w71 = this.state.w28 | this.state.w36;
		this.state.w111 = this.state.w28 | this.state.w6;
		this.state.w128 = this.state.w6 & ~this.state.w28;
		this.state.w160 = this.state.w128 & ~this.state.w36;
		this.state.w128 &= ~this.state.w36;
		this.state.w13 = this.state.w6 & ~this.state.w28;
		// w142 still holds w15 & w61 here. Clearing w39 gives the term used both for w103 and,
		// after the w31 mask, for w142's own next value.
		this.state.w142 &= ~this.state.w39;
		this.state.w103 = this.state.w142 & this.state.w31;
		this.state.w103 = this.state.w136 ^ this.state.w103;
		this.state.w68 = this.state.w103 ^ this.state.w68;
		this.state.w68 = this.state.w7 & ~this.state.w68;
		this.state.w142 = this.state.w31 & ~this.state.w142;
		this.state.w142 = this.state.w151 ^ this.state.w142;
		this.state.w159 = this.state.w142 ^ this.state.w159;
		this.state.w68 = this.state.w159 ^ this.state.w68;
		// w54 takes the last output of the w15 stage, and w68 then becomes w54 & ~w0 from the new
		// value.
		this.state.w54 = this.state.w68 ^ this.state.w54;
		this.state.w68 = this.state.w54 & ~this.state.w0;
		// Finishes the w48 pattern for w115, combines it with the w107 term prepared earlier and
		// folds both into w19, which the next stage keys on.
		this.state.w115 = this.state.w48 & ~this.state.w115;
		this.state.w115 = this.state.w95 ^ this.state.w115;
		this.state.w107 = this.state.w115 ^ this.state.w107;
		this.state.w19 = this.state.w107 ^ this.state.w19;
		// Stage keyed on the new w19 with w3, w11, w91, w92, w116, w35, w134, w125, w163, w57 and
		// w27. It XOR-updates w42, w38 and w24, and leaves w108, w75 and w163 for the w87 step
		// that later updates w44. w134 and w116 are read with their entry values before being
		// rewritten with w19 mixed in, so those reads must precede the writes.
		this.state.w107 = this.state.w3 & ~this.state.w19;
		this.state.w107 = this.state.w134 ^ this.state.w107;
		this.state.w107 &= ~this.state.w11;
		this.state.w162 = this.state.w19 | this.state.w162;
		this.state.w162 = this.state.w91 ^ this.state.w162;
		this.state.w162 ^= this.state.w11;
		this.state.w115 = this.state.w92 & ~this.state.w19;
		this.state.w115 = this.state.w116 ^ this.state.w115;
		this.state.w95 = this.state.w19 | this.state.w91;
		this.state.w95 = this.state.w3 ^ this.state.w95;
		this.state.w108 = this.state.w95 ^ this.state.w108;
		this.state.w95 = this.state.w35 & ~this.state.w19;
		this.state.w95 = this.state.w92 ^ this.state.w95;
		this.state.w95 &= this.state.w11;
		this.state.w159 = this.state.w19 | this.state.w35;
		this.state.w159 = this.state.w91 ^ this.state.w159;
		this.state.w159 = this.state.w11 | this.state.w159;
		this.state.w142 = this.state.w19 | this.state.w35;
		this.state.w151 = this.state.w116 ^ this.state.w19;
		this.state.w151 = this.state.w11 & ~this.state.w151;
		this.state.w151 = this.state.w142 ^ this.state.w151;
		this.state.w151 = this.state.w57 | this.state.w151;
		this.state.w142 = this.state.w3 & ~this.state.w19;
		this.state.w142 = this.state.w11 | this.state.w142;
		this.state.w103 = this.state.w134 & ~this.state.w19;
		this.state.w103 = this.state.w134 ^ this.state.w103;
		this.state.w126 = this.state.w103 ^ this.state.w126;
		this.state.w126 = this.state.w57 | this.state.w126;
		this.state.w107 = this.state.w103 ^ this.state.w107;
		this.state.w107 = this.state.w57 | this.state.w107;
		this.state.w95 = this.state.w103 ^ this.state.w95;
		this.state.w95 &= ~this.state.w57;
		this.state.w95 = this.state.w19 ^ this.state.w95;
		this.state.w95 = this.state.w27 & ~this.state.w95;
		this.state.w161 = this.state.w103 ^ this.state.w161;
		this.state.w103 = this.state.w11 | this.state.w19;
		this.state.w151 = this.state.w103 ^ this.state.w151;
		this.state.w151 = this.state.w27 & ~this.state.w151;
		this.state.w103 = this.state.w116 & ~this.state.w19;
		this.state.w103 = this.state.w35 ^ this.state.w103;
		this.state.w103 &= this.state.w11;
		this.state.w103 = this.state.w35 ^ this.state.w103;
		this.state.w103 = this.state.w57 | this.state.w103;
		this.state.w136 = this.state.w19 | this.state.w91;
		this.state.w134 &= ~this.state.w19;
		this.state.w134 = this.state.w92 ^ this.state.w134;
		this.state.w75 = this.state.w134 ^ this.state.w75;
		this.state.w75 &= ~this.state.w57;
		this.state.w75 = this.state.w162 ^ this.state.w75;
		this.state.w162 = this.state.w125 & ~this.state.w19;
		this.state.w162 = this.state.w3 ^ this.state.w162;
		this.state.w162 &= this.state.w11;
		this.state.w162 = this.state.w136 ^ this.state.w162;
		this.state.w126 = this.state.w162 ^ this.state.w126;
		this.state.w116 &= ~this.state.w19;
		this.state.w116 = this.state.w91 ^ this.state.w116;
		this.state.w91 = this.state.w11 & ~this.state.w116;
		this.state.w91 = this.state.w115 ^ this.state.w91;
		this.state.w103 = this.state.w91 ^ this.state.w103;
		this.state.w151 = this.state.w103 ^ this.state.w151;
		this.state.w42 = this.state.w151 ^ this.state.w42;
		this.state.w142 = this.state.w116 ^ this.state.w142;
		this.state.w107 = this.state.w142 ^ this.state.w107;
		this.state.w95 = this.state.w107 ^ this.state.w95;
		this.state.w38 = this.state.w95 ^ this.state.w38;
		this.state.w163 = this.state.w19 | this.state.w163;
		this.state.w163 = this.state.w125 ^ this.state.w163;
		this.state.w159 = this.state.w163 ^ this.state.w159;
		this.state.w159 &= ~this.state.w57;
		this.state.w159 = this.state.w161 ^ this.state.w159;
		this.state.w159 = this.state.w27 & ~this.state.w159;
		this.state.w159 = this.state.w126 ^ this.state.w159;
		this.state.w24 = this.state.w159 ^ this.state.w24;
		// Stage keyed on the new w24 with w2, w135, w149 and w32. It leaves four pairs that the
		// w40 stage later combines: w140 with w136, w89 with w158, w95 with w107, and w93 with
		// w159. None of these eight words is written between the end of this stage and that use,
		// so a write to any of them in between would change w15, w37, w19 or w89.
		this.state.w159 = this.state.w2 | this.state.w24;
		this.state.w93 = this.state.w159 ^ this.state.w93;
		this.state.w158 = this.state.w93 ^ this.state.w158;
		this.state.w158 = this.state.w32 & ~this.state.w158;
		this.state.w159 = this.state.w135 | this.state.w159;
		this.state.w159 = this.state.w149 | this.state.w159;
		this.state.w89 = this.state.w24 & this.state.w89;
		this.state.w89 = this.state.w32 ^ this.state.w89;
		this.state.w126 = this.state.w135 | this.state.w24;
		this.state.w161 = this.state.w24 & this.state.w120;
		// w125 = w2 ^ w24 is the base for several of the pairs; w107, w142 and w116 each remove
		// w135's bits from it in a different way.
		this.state.w125 = this.state.w2 ^ this.state.w24;
		this.state.w95 = this.state.w149 | this.state.w125;
		this.state.w107 = this.state.w125 & ~this.state.w135;
		this.state.w107 = this.state.w2 ^ this.state.w107;
		this.state.w142 = this.state.w125 ^ this.state.w135;
		this.state.w116 = this.state.w125 & ~this.state.w135;
		this.state.w151 = this.state.w24 & this.state.w32;
		this.state.w151 = this.state.w0 | this.state.w151;
		this.state.w151 = this.state.w89 ^ this.state.w151;
		// w89 changes meaning here. Its earlier value, built from w24, w32 and w16, has gone into
		// w151, and it now holds w2 & ~w24 for the pair built with w158.
		this.state.w89 = this.state.w2 & ~this.state.w24;
		this.state.w103 = this.state.w89 & ~this.state.w135;
		this.state.w103 &= ~this.state.w149;
		this.state.w159 = this.state.w89 ^ this.state.w159;
		this.state.w159 = this.state.w32 & ~this.state.w159;
		this.state.w91 = this.state.w89 | this.state.w24;
		this.state.w115 = this.state.w91 ^ this.state.w135;
		this.state.w103 = this.state.w115 ^ this.state.w103;
		this.state.w89 &= ~this.state.w149;
		this.state.w89 = this.state.w93 ^ this.state.w89;
		this.state.w89 = this.state.w32 & this.state.w89;
		this.state.w89 = this.state.w103 ^ this.state.w89;
		this.state.w103 = this.state.w24 & this.state.w2;
		this.state.w93 = this.state.w103 & ~this.state.w149;
		this.state.w93 = this.state.w107 ^ this.state.w93;
		this.state.w93 = this.state.w32 & ~this.state.w93;
		this.state.w115 = this.state.w103 & ~this.state.w135;
		this.state.w115 = this.state.w103 ^ this.state.w115;
		this.state.w95 = this.state.w115 ^ this.state.w95;
		this.state.w95 = this.state.w32 & ~this.state.w95;
		this.state.w115 &= ~this.state.w149;
		this.state.w115 = this.state.w126 ^ this.state.w115;
		this.state.w93 = this.state.w115 ^ this.state.w93;
		this.state.w103 = this.state.w149 | this.state.w103;
		this.state.w103 = this.state.w142 ^ this.state.w103;
		this.state.w159 = this.state.w103 ^ this.state.w159;
		// From here the stage turns to the w32, w16 and w0 combinations made earlier. It builds
		// w151, w157, w76, w120, w161, w164 and w110 for the w8 stage, which masks each with w8,
		// XORs in a partner such as w116, w79, w91, w113, w142 or w150, and then applies w62.
		this.state.w103 = this.state.w164 ^ this.state.w24;
		this.state.w142 = this.state.w24 & ~this.state.w120;
		this.state.w142 = this.state.w150 ^ this.state.w142;
		this.state.w115 = this.state.w24 & this.state.w150;
		this.state.w157 = this.state.w115 ^ this.state.w157;
		this.state.w115 = this.state.w24 & ~this.state.w135;
		this.state.w140 = this.state.w24 ^ this.state.w140;
		this.state.w126 = this.state.w149 & ~this.state.w140;
		this.state.w126 = this.state.w107 ^ this.state.w126;
		this.state.w95 = this.state.w126 ^ this.state.w95;
		this.state.w126 = this.state.w24 & ~this.state.w164;
		this.state.w126 = this.state.w164 ^ this.state.w126;
		this.state.w113 = this.state.w24 & ~this.state.w113;
		this.state.w113 = this.state.w120 ^ this.state.w113;
		// w107 becomes w24 & ~w2, and w162 = w24 & ~w107 reduces to w24 & w2. These two split w24
		// by w2 before being mixed with w135 and w149.
		this.state.w107 = this.state.w24 & ~this.state.w2;
		this.state.w162 = this.state.w24 & ~this.state.w107;
		this.state.w136 = this.state.w135 | this.state.w162;
		this.state.w136 = this.state.w125 ^ this.state.w136;
		this.state.w136 &= ~this.state.w149;
		this.state.w136 = this.state.w140 ^ this.state.w136;
		this.state.w158 = this.state.w136 ^ this.state.w158;
		this.state.w116 = this.state.w162 ^ this.state.w116;
		this.state.w115 = this.state.w162 ^ this.state.w115;
		this.state.w162 = this.state.w107 & ~this.state.w135;
		this.state.w162 = this.state.w107 ^ this.state.w162;
		this.state.w136 = this.state.w32 & ~this.state.w162;
		this.state.w140 = this.state.w135 | this.state.w107;
		this.state.w140 = this.state.w107 ^ this.state.w140;
		this.state.w140 = this.state.w149 & ~this.state.w140;
		this.state.w140 = this.state.w125 ^ this.state.w140;
		this.state.w136 = this.state.w140 ^ this.state.w136;
		this.state.w140 = this.state.w149 | this.state.w107;
		this.state.w140 = this.state.w115 ^ this.state.w140;
		this.state.w140 = this.state.w32 & this.state.w140;
		this.state.w140 = this.state.w162 ^ this.state.w140;
		this.state.w107 = this.state.w135 | this.state.w107;
		this.state.w107 = this.state.w91 ^ this.state.w107;
		this.state.w107 = this.state.w149 | this.state.w107;
		this.state.w107 = this.state.w116 ^ this.state.w107;
		// w107 is finished with a plain XOR of w32 and held until the w40 stage XORs it with (w40
		// & ~w95).
		this.state.w107 ^= this.state.w32;
		this.state.w116 = this.state.w24 & ~this.state.w76;
		this.state.w116 = this.state.w79 ^ this.state.w116;
		this.state.w91 = this.state.w0 | this.state.w116;
		this.state.w91 = this.state.w113 ^ this.state.w91;
		this.state.w116 = this.state.w0 | this.state.w116;
		this.state.w116 = this.state.w76 ^ this.state.w116;
		this.state.w113 = this.state.w24 & ~this.state.w32;
		this.state.w113 = this.state.w120 ^ this.state.w113;
		this.state.w113 = this.state.w0 | this.state.w113;
		this.state.w113 = this.state.w142 ^ this.state.w113;
		this.state.w79 = this.state.w24 & ~this.state.w79;
		this.state.w79 = this.state.w164 ^ this.state.w79;
		this.state.w79 = this.state.w0 | this.state.w79;
		this.state.w79 = this.state.w161 ^ this.state.w79;
		this.state.w161 = this.state.w24 & ~this.state.w32;
		this.state.w161 = this.state.w32 ^ this.state.w161;
		this.state.w164 = this.state.w161 & ~this.state.w0;
		this.state.w164 = this.state.w24 ^ this.state.w164;
		this.state.w161 = this.state.w0 | this.state.w161;
		this.state.w76 = this.state.w24 & this.state.w76;
		this.state.w76 = this.state.w32 ^ this.state.w76;
		this.state.w161 = this.state.w76 ^ this.state.w161;
		this.state.w142 = this.state.w0 | this.state.w76;
		this.state.w142 = this.state.w103 ^ this.state.w142;
		this.state.w120 = this.state.w24 & ~this.state.w32;
		this.state.w120 = this.state.w0 | this.state.w120;
		this.state.w120 = this.state.w126 ^ this.state.w120;
		this.state.w150 = this.state.w24 & this.state.w150;
		this.state.w150 = this.state.w16 ^ this.state.w150;
		this.state.w150 = this.state.w0 & this.state.w150;
		this.state.w150 = this.state.w103 ^ this.state.w150;
		// w87 absorbs w163 as set in the w19 stage. Masked by w57 and w27 and combined with w108
		// and w75, it updates w44.
		this.state.w87 = this.state.w163 ^ this.state.w87;
		this.state.w87 = this.state.w57 | this.state.w87;
		this.state.w87 = this.state.w108 ^ this.state.w87;
		this.state.w87 &= this.state.w27;
		this.state.w87 = this.state.w75 ^ this.state.w87;
		this.state.w44 = this.state.w87 ^ this.state.w44;
		// Stage keyed on the new w44 with w6, w28 and w36. It writes only intermediate words, such
		// as w128, w71, w108, w94, w115, w163, w92, w125, w59, w126, w72, w123, w160 and w114. The
		// w60 stage later masks these with w60 and w52.
		this.state.w87 = this.state.w44 & ~this.state.w6;
		this.state.w75 = this.state.w6 & ~this.state.w44;
		this.state.w108 = this.state.w75 & ~this.state.w28;
		this.state.w108 = this.state.w75 ^ this.state.w108;
		this.state.w108 &= ~this.state.w36;
		this.state.w75 &= ~this.state.w28;
		this.state.w75 = this.state.w87 ^ this.state.w75;
		this.state.w163 = this.state.w75 & ~this.state.w36;
		this.state.w75 &= ~this.state.w36;
		this.state.w103 = this.state.w44 ^ this.state.w6;
		this.state.w126 = this.state.w103 & ~this.state.w28;
		// w162 = w44 & w6, so w115 = w6 & ~w162 equals w6 & ~w44. w115 adjusts w71, w125 and w111
		// before it is reassigned as w28 | w162.
		this.state.w162 = this.state.w44 & this.state.w6;
		this.state.w115 = this.state.w6 & ~this.state.w162;
		this.state.w71 = this.state.w115 ^ this.state.w71;
		this.state.w125 = this.state.w28 | this.state.w115;
		this.state.w125 = this.state.w87 ^ this.state.w125;
		this.state.w125 ^= this.state.w36;
		this.state.w111 = this.state.w115 ^ this.state.w111;
		this.state.w134 = this.state.w111 & ~this.state.w36;
		this.state.w75 = this.state.w111 ^ this.state.w75;
		this.state.w13 = this.state.w162 ^ this.state.w13;
		this.state.w160 = this.state.w13 ^ this.state.w160;
		this.state.w92 = this.state.w162 & ~this.state.w28;
		this.state.w92 &= ~this.state.w36;
		this.state.w92 = this.state.w115 ^ this.state.w92;
		this.state.w115 = this.state.w28 | this.state.w162;
		this.state.w67 = this.state.w6 | this.state.w44;
		this.state.w114 = this.state.w67 & ~this.state.w28;
		this.state.w123 = this.state.w28 | this.state.w67;
		this.state.w123 = this.state.w67 ^ this.state.w123;
		this.state.w123 ^= this.state.w36;
		this.state.w59 = this.state.w28 | this.state.w67;
		this.state.w59 = this.state.w87 ^ this.state.w59;
		// w72 has held w6 | w36 since the w57 stage. This XOR with w59 is its first change since
		// then, and the result waits for the w60 mask.
		this.state.w72 = this.state.w59 ^ this.state.w72;
		this.state.w59 = this.state.w67 & ~this.state.w28;
		this.state.w59 = this.state.w162 ^ this.state.w59;
		this.state.w59 &= ~this.state.w36;
		this.state.w87 = this.state.w67 & ~this.state.w6;
		this.state.w163 = this.state.w87 ^ this.state.w163;
		this.state.w126 = this.state.w87 ^ this.state.w126;
		this.state.w128 = this.state.w126 ^ this.state.w128;
		this.state.w126 = this.state.w36 & ~this.state.w126;
		this.state.w126 = this.state.w111 ^ this.state.w126;
		this.state.w111 = this.state.w28 | this.state.w87;
		this.state.w111 = this.state.w162 ^ this.state.w111;
		this.state.w134 = this.state.w111 ^ this.state.w134;
		this.state.w114 = this.state.w87 ^ this.state.w114;
		this.state.w114 = this.state.w36 | this.state.w114;
		this.state.w114 = this.state.w13 ^ this.state.w114;
		this.state.w67 = this.state.w28 | this.state.w67;
		this.state.w67 = this.state.w103 ^ this.state.w67;
		this.state.w59 = this.state.w67 ^ this.state.w59;
		// w48, unchanged since its own stage, is masked by the entry w78 and XORed with the entry
		// w69. ORed with the entry w86 and XORed with w131 from the w48 pattern, it updates w1.
		this.state.w48 = this.state.w78 & this.state.w48;
		this.state.w48 = this.state.w69 ^ this.state.w48;
		this.state.w86 = this.state.w48 | this.state.w86;
		this.state.w86 = this.state.w131 ^ this.state.w86;
		this.state.w1 = this.state.w86 ^ this.state.w1;
		// Stage keyed on the new w1 with w17, w25, w33, w9 and w63. It rebuilds w133, w131, w103,
		// w85 and w73 from w1 and prepares w69 and w127. w133 and w131 are kept until they are
		// folded into w40 and w26.
		this.state.w86 = this.state.w17 & this.state.w1;
		this.state.w131 = this.state.w17 & ~this.state.w86;
		this.state.w131 = this.state.w25 | this.state.w131;
		this.state.w131 = this.state.w33 & this.state.w131;
		this.state.w73 = this.state.w86 ^ this.state.w73;
		this.state.w73 = this.state.w33 & ~this.state.w73;
		this.state.w133 = this.state.w73 ^ this.state.w133;
		this.state.w133 = this.state.w63 | this.state.w133;
		// (w86 & ~w25) ^ w86 reduces to w86 & w25. w33 then splits this into w86 (the AND) and w73
		// (the AND-NOT). The second of those steps still reads the reduced w73, not the new w86.
		this.state.w73 = this.state.w86 & ~this.state.w25;
		this.state.w73 = this.state.w86 ^ this.state.w73;
		this.state.w86 = this.state.w33 & this.state.w73;
		this.state.w73 = this.state.w33 & ~this.state.w73;
		this.state.w48 = this.state.w1 ^ this.state.w17;
		this.state.w69 = this.state.w25 | this.state.w48;
		this.state.w78 = this.state.w25 | this.state.w48;
		this.state.w78 = this.state.w48 ^ this.state.w78;
		this.state.w78 = this.state.w33 & ~this.state.w78;
		this.state.w67 = this.state.w48 & ~this.state.w25;
		this.state.w67 = this.state.w48 ^ this.state.w67;
		this.state.w86 = this.state.w67 ^ this.state.w86;
		this.state.w131 = this.state.w67 ^ this.state.w131;
		this.state.w85 = this.state.w48 ^ this.state.w85;
		this.state.w78 = this.state.w85 ^ this.state.w78;
		this.state.w78 = this.state.w9 | this.state.w78;
		this.state.w78 = this.state.w131 ^ this.state.w78;
		this.state.w78 = this.state.w63 | this.state.w78;
		this.state.w131 = this.state.w33 & this.state.w85;
		this.state.w85 &= ~this.state.w33;
		this.state.w48 = this.state.w25 | this.state.w48;
		this.state.w48 = this.state.w1 ^ this.state.w48;
		this.state.w67 = this.state.w1 & ~this.state.w17;
		this.state.w67 ^= this.state.w25;
		this.state.w85 = this.state.w67 ^ this.state.w85;
		this.state.w103 = this.state.w25 | this.state.w1;
		this.state.w103 = this.state.w33 & ~this.state.w103;
		this.state.w103 = this.state.w48 ^ this.state.w103;
		this.state.w103 &= ~this.state.w9;
		this.state.w48 = this.state.w1 | this.state.w17;
		this.state.w13 = this.state.w33 & this.state.w48;
		this.state.w13 = this.state.w67 ^ this.state.w13;
		this.state.w103 = this.state.w13 ^ this.state.w103;
		this.state.w48 &= ~this.state.w17;
		this.state.w131 = this.state.w48 ^ this.state.w131;
		this.state.w131 = this.state.w9 | this.state.w131;
		this.state.w131 = this.state.w86 ^ this.state.w131;
		this.state.w131 = this.state.w63 & this.state.w131;
		// w60 absorbs w97 ^ (w1 | w65), all at entry values. The steps after it mask the words
		// left by the w44 stage with w60, w22 and w52 to XOR-update w3, w23 and w5, and finish
		// w115, which also gains w17 by XOR.
		this.state.w65 = this.state.w1 | this.state.w65;
		this.state.w65 = this.state.w97 ^ this.state.w65;
		this.state.w60 = this.state.w65 ^ this.state.w60;
		this.state.w65 = this.state.w38 | this.state.w60;
		this.state.w128 = this.state.w60 & ~this.state.w128;
		this.state.w128 = this.state.w75 ^ this.state.w128;
		this.state.w71 = this.state.w60 & this.state.w71;
		this.state.w71 = this.state.w108 ^ this.state.w71;
		// This reads w71 after its w60 mask and w108 XOR, so the three steps together form ((w60 &
		// w71) ^ w108) | w52.
		this.state.w71 |= this.state.w52;
		this.state.w108 = this.state.w60 & ~this.state.w22;
		this.state.w75 = this.state.w22 | this.state.w108;
		this.state.w94 = this.state.w60 & ~this.state.w94;
		this.state.w94 = this.state.w134 ^ this.state.w94;
		this.state.w115 = this.state.w60 & ~this.state.w115;
		this.state.w115 = this.state.w163 ^ this.state.w115;
		this.state.w115 = this.state.w52 | this.state.w115;
		this.state.w163 = this.state.w22 | this.state.w60;
		this.state.w92 = this.state.w60 & this.state.w92;
		this.state.w92 = this.state.w125 ^ this.state.w92;
		this.state.w71 = this.state.w92 ^ this.state.w71;
		this.state.w3 = this.state.w71 ^ this.state.w3;
		this.state.w59 = this.state.w60 & ~this.state.w59;
		this.state.w59 = this.state.w126 ^ this.state.w59;
		this.state.w115 = this.state.w59 ^ this.state.w115;
		this.state.w115 ^= this.state.w17;
		this.state.w59 = this.state.w60 & this.state.w22;
		this.state.w126 = this.state.w22 & ~this.state.w60;
		this.state.w71 = this.state.w38 & ~this.state.w126;
		this.state.w92 = this.state.w22 & ~this.state.w126;
		this.state.w72 = this.state.w60 & this.state.w72;
		this.state.w72 = this.state.w123 ^ this.state.w72;
		this.state.w72 = this.state.w52 | this.state.w72;
		this.state.w72 = this.state.w94 ^ this.state.w72;
		this.state.w23 = this.state.w72 ^ this.state.w23;
		this.state.w160 = this.state.w60 & this.state.w160;
		this.state.w160 = this.state.w114 ^ this.state.w160;
		this.state.w160 &= ~this.state.w52;
		this.state.w160 = this.state.w128 ^ this.state.w160;
		this.state.w5 = this.state.w160 ^ this.state.w5;
		this.state.w160 = this.state.w60 ^ this.state.w22;
		// w10 absorbs w80 ^ (w1 | w127), using the entry values of w127 and w80. Both are then
		// rebuilt from w1, w25, w33, w69 and w9, and w73 absorbs the new w127 term.
		this.state.w127 = this.state.w1 | this.state.w127;
		this.state.w127 = this.state.w80 ^ this.state.w127;
		this.state.w10 = this.state.w127 ^ this.state.w10;
		this.state.w127 = this.state.w1 & ~this.state.w25;
		this.state.w127 = this.state.w17 ^ this.state.w127;
		this.state.w73 = this.state.w127 ^ this.state.w73;
		this.state.w127 = this.state.w25 | this.state.w1;
		this.state.w127 = this.state.w1 ^ this.state.w127;
		this.state.w80 = this.state.w33 & ~this.state.w127;
		this.state.w80 = this.state.w69 ^ this.state.w80;
		this.state.w80 = this.state.w9 | this.state.w80;
		// w8 absorbs w152 ^ (w1 | w137) at entry values, then masks each word prepared in the w24
		// stage with w8 and w62 to XOR-update w41, w27, w31 and w84.
		this.state.w137 = this.state.w1 | this.state.w137;
		this.state.w137 = this.state.w152 ^ this.state.w137;
		this.state.w8 = this.state.w137 ^ this.state.w8;
		this.state.w151 = this.state.w8 & this.state.w151;
		this.state.w151 = this.state.w116 ^ this.state.w151;
		this.state.w151 = this.state.w62 & this.state.w151;
		this.state.w157 = this.state.w8 & this.state.w157;
		this.state.w157 = this.state.w79 ^ this.state.w157;
		this.state.w157 |= this.state.w62;
		this.state.w76 = this.state.w8 & this.state.w76;
		this.state.w76 = this.state.w139 ^ this.state.w76;
		this.state.w76 = this.state.w62 | this.state.w76;
		this.state.w120 = this.state.w8 & this.state.w120;
		this.state.w120 = this.state.w91 ^ this.state.w120;
		this.state.w120 &= ~this.state.w62;
		this.state.w161 = this.state.w8 & this.state.w161;
		this.state.w161 = this.state.w113 ^ this.state.w161;
		this.state.w76 = this.state.w161 ^ this.state.w76;
		this.state.w41 = this.state.w76 ^ this.state.w41;
		this.state.w164 = this.state.w8 & ~this.state.w164;
		this.state.w164 = this.state.w142 ^ this.state.w164;
		this.state.w157 = this.state.w164 ^ this.state.w157;
		this.state.w27 = this.state.w157 ^ this.state.w27;
		// (w5 & ~w27) ^ w5 reduces to w5 & w27. Together with w142 = w27 | w5, w76 = w5 ^ w27 and
		// w161 = w5 & ~w27, this splits the new w5 and w27.
		this.state.w157 = this.state.w5 & ~this.state.w27;
		this.state.w157 = this.state.w5 ^ this.state.w157;
		this.state.w142 = this.state.w27 | this.state.w5;
		this.state.w76 = this.state.w5 ^ this.state.w27;
		this.state.w161 = this.state.w5 & ~this.state.w27;
		// w164 here is the value built with w8 and w142 just above, not the w32 and w0 combination
		// it held before.
		this.state.w151 = this.state.w164 ^ this.state.w151;
		this.state.w31 = this.state.w151 ^ this.state.w31;
		this.state.w110 = this.state.w8 & this.state.w110;
		this.state.w110 = this.state.w150 ^ this.state.w110;
		this.state.w120 = this.state.w110 ^ this.state.w120;
		this.state.w84 = this.state.w120 ^ this.state.w84;
		this.state.w120 = this.state.w5 | this.state.w84;
		this.state.w110 = this.state.w5 & ~this.state.w84;
		// w58 absorbs w145 ^ (w64 & ~w1), using the entry values of w64 and w145. The steps after
		// it lay out combinations of w58 with w42, w34 and w50 for the w26 stage.
		this.state.w64 &= ~this.state.w1;
		this.state.w64 = this.state.w145 ^ this.state.w64;
		this.state.w58 = this.state.w64 ^ this.state.w58;
		this.state.w64 = this.state.w42 & this.state.w58;
		this.state.w145 = this.state.w34 ^ this.state.w58;
		this.state.w150 = this.state.w42 & this.state.w145;
		this.state.w151 = this.state.w34 & ~this.state.w58;
		this.state.w164 = this.state.w58 | this.state.w151;
		this.state.w113 = this.state.w34 | this.state.w58;
		this.state.w91 = this.state.w58 & ~this.state.w34;
		this.state.w139 = this.state.w58 & ~this.state.w91;
		this.state.w79 = this.state.w50 & ~this.state.w91;
		// w116 = w1 & ~w25 has two uses: masked by ~w33 it feeds w137 toward w40, and masked by
		// w33 it later feeds w131 toward w26. It is not written between the two uses.
		this.state.w116 = this.state.w1 & ~this.state.w25;
		this.state.w137 = this.state.w116 & ~this.state.w33;
		this.state.w137 = this.state.w9 | this.state.w137;
		this.state.w137 = this.state.w85 ^ this.state.w137;
		this.state.w133 = this.state.w137 ^ this.state.w133;
		// w40 takes its update and is applied at once to the four pairs from the w24 stage. Three
		// use the form (w40 & ~a) ^ b; the w93 pair uses w40 & w93. This updates w15, w37 and w19
		// and leaves a new w89, which also absorbs w1.
		this.state.w40 = this.state.w133 ^ this.state.w40;
		this.state.w140 = this.state.w40 & ~this.state.w140;
		this.state.w140 = this.state.w136 ^ this.state.w140;
		this.state.w15 = this.state.w140 ^ this.state.w15;
		// These split the new w15 against w23 and w31. w136 = w31 | w15 is kept until the new w7
		// narrows it.
		this.state.w140 = this.state.w15 & ~this.state.w23;
		this.state.w136 = this.state.w31 | this.state.w15;
		this.state.w133 = this.state.w15 & this.state.w23;
		this.state.w89 = this.state.w40 & ~this.state.w89;
		this.state.w89 = this.state.w158 ^ this.state.w89;
		this.state.w89 ^= this.state.w1;
		this.state.w158 = this.state.w89 & this.state.w115;
		this.state.w95 = this.state.w40 & ~this.state.w95;
		this.state.w95 = this.state.w107 ^ this.state.w95;
		this.state.w37 = this.state.w95 ^ this.state.w37;
		this.state.w95 = this.state.w37 & ~this.state.w5;
		this.state.w107 = this.state.w5 | this.state.w37;
		this.state.w93 = this.state.w40 & this.state.w93;
		this.state.w93 = this.state.w159 ^ this.state.w93;
		this.state.w19 = this.state.w93 ^ this.state.w19;
		this.state.w93 = this.state.w19 & ~this.state.w27;
		this.state.w159 = this.state.w27 | this.state.w19;
		// Second use of w1 & ~w25: masked by w33, mixed with w127, w9 and w73, then XORed into
		// w131 and on into w26.
		this.state.w116 = this.state.w33 & this.state.w116;
		this.state.w116 = this.state.w127 ^ this.state.w116;
		this.state.w116 = this.state.w9 | this.state.w116;
		this.state.w116 = this.state.w73 ^ this.state.w116;
		this.state.w131 = this.state.w116 ^ this.state.w131;
		this.state.w26 = this.state.w131 ^ this.state.w26;
		// Stage keyed on the new w26 with w58, w42, w34, w50, w135, w2, w105, w10 and w4. It
		// XOR-updates w7, w21, w57 and w47 in that order. After w21 and after w57, it splits the
		// new word against w37, w5 and w84, or against w41 and w3.
		this.state.w131 = this.state.w26 & ~this.state.w113;
		this.state.w131 = this.state.w42 & this.state.w131;
		this.state.w73 = this.state.w26 & ~this.state.w58;
		this.state.w73 = this.state.w42 | this.state.w73;
		this.state.w113 ^= this.state.w26;
		this.state.w131 = this.state.w113 ^ this.state.w131;
		this.state.w127 = this.state.w26 & this.state.w34;
		this.state.w127 = this.state.w58 ^ this.state.w127;
		this.state.w127 = this.state.w42 & this.state.w127;
		this.state.w137 = this.state.w26 & ~this.state.w91;
		this.state.w137 = this.state.w151 ^ this.state.w137;
		this.state.w85 = this.state.w42 & this.state.w137;
		this.state.w85 = this.state.w139 ^ this.state.w85;
		this.state.w152 = this.state.w26 & this.state.w164;
		this.state.w152 = this.state.w34 ^ this.state.w152;
		this.state.w64 = this.state.w152 ^ this.state.w64;
		this.state.w64 = this.state.w50 & this.state.w64;
		// w69 and w152 both start from w2 | (w135 | w26). w152 then XORs out w26, and w69 later
		// XORs in w97 = w135 ^ w26 once w97 is set.
		this.state.w152 = this.state.w135 | this.state.w26;
		this.state.w69 = this.state.w2 | this.state.w152;
		this.state.w152 = this.state.w2 | this.state.w152;
		this.state.w152 = this.state.w26 ^ this.state.w152;
		this.state.w128 = this.state.w26 & ~this.state.w34;
		this.state.w128 = this.state.w145 ^ this.state.w128;
		this.state.w114 = this.state.w42 & this.state.w128;
		this.state.w128 &= ~this.state.w42;
		this.state.w72 = this.state.w26 & ~this.state.w139;
		this.state.w72 = this.state.w58 ^ this.state.w72;
		this.state.w94 = this.state.w26 & this.state.w135;
		this.state.w123 = this.state.w94 & ~this.state.w34;
		this.state.w123 = this.state.w118 ^ this.state.w123;
		this.state.w123 &= ~this.state.w105;
		this.state.w125 = this.state.w94 & ~this.state.w2;
		this.state.w134 = this.state.w94 ^ this.state.w2;
		this.state.w134 |= this.state.w34;
		this.state.w134 = this.state.w94 ^ this.state.w134;
		this.state.w134 = this.state.w105 | this.state.w134;
		this.state.w97 = this.state.w26 & ~this.state.w91;
		this.state.w97 = this.state.w91 ^ this.state.w97;
		this.state.w97 &= ~this.state.w42;
		this.state.w97 = this.state.w137 ^ this.state.w97;
		this.state.w79 = this.state.w97 ^ this.state.w79;
		this.state.w97 = this.state.w135 ^ this.state.w26;
		this.state.w69 = this.state.w97 ^ this.state.w69;
		this.state.w137 = this.state.w34 & this.state.w69;
		this.state.w137 = this.state.w105 | this.state.w137;
		this.state.w69 = this.state.w34 & ~this.state.w69;
		this.state.w86 = this.state.w2 | this.state.w97;
		this.state.w48 = this.state.w86 | this.state.w34;
		this.state.w48 = this.state.w152 ^ this.state.w48;
		this.state.w134 = this.state.w48 ^ this.state.w134;
		this.state.w134 = this.state.w10 & this.state.w134;
		this.state.w86 &= ~this.state.w34;
		this.state.w48 = this.state.w26 & ~this.state.w135;
		// w96 still holds w118 & ~w34 from the w37 stage. Mixing in w26 & ~w135 and masking by
		// ~w105 is its last change in this call.
		this.state.w96 = this.state.w48 ^ this.state.w96;
		this.state.w96 &= ~this.state.w105;
		this.state.w152 = this.state.w48 ^ this.state.w2;
		this.state.w48 = this.state.w26 & ~this.state.w48;
		this.state.w48 = this.state.w2 | this.state.w48;
		this.state.w48 = this.state.w94 ^ this.state.w48;
		this.state.w48 = this.state.w34 & ~this.state.w48;
		this.state.w48 = this.state.w97 ^ this.state.w48;
		this.state.w13 = this.state.w26 & this.state.w91;
		this.state.w13 = this.state.w91 ^ this.state.w13;
		this.state.w13 = this.state.w42 & ~this.state.w13;
		this.state.w13 = this.state.w113 ^ this.state.w13;
		this.state.w64 = this.state.w13 ^ this.state.w64;
		this.state.w13 = this.state.w26 & ~this.state.w34;
		this.state.w13 = this.state.w58 ^ this.state.w13;
		this.state.w128 = this.state.w13 ^ this.state.w128;
		this.state.w128 = this.state.w50 & ~this.state.w128;
		this.state.w113 = this.state.w42 & ~this.state.w13;
		this.state.w113 = this.state.w72 ^ this.state.w113;
		this.state.w113 = this.state.w50 & this.state.w113;
		this.state.w72 = this.state.w26 & ~this.state.w145;
		this.state.w72 = this.state.w145 ^ this.state.w72;
		this.state.w150 = this.state.w72 ^ this.state.w150;
		this.state.w150 = this.state.w50 & ~this.state.w150;
		this.state.w150 = this.state.w85 ^ this.state.w150;
		this.state.w150 = this.state.w4 | this.state.w150;
		this.state.w72 = this.state.w42 & ~this.state.w72;
		this.state.w85 = this.state.w26 & ~this.state.w151;
		this.state.w85 = this.state.w145 ^ this.state.w85;
		this.state.w85 = this.state.w42 | this.state.w85;
		this.state.w85 = this.state.w13 ^ this.state.w85;
		this.state.w113 = this.state.w85 ^ this.state.w113;
		this.state.w150 = this.state.w113 ^ this.state.w150;
		// w7 absorbs w150, formed as (w4 | term) ^ w113, where w113 had already gained w85. w136
		// (w31 | w15) is then narrowed by the new w7.
		this.state.w7 = this.state.w150 ^ this.state.w7;
		this.state.w136 = this.state.w7 & this.state.w136;
		this.state.w150 = this.state.w26 & ~this.state.w34;
		this.state.w150 = this.state.w139 ^ this.state.w150;
		this.state.w139 = this.state.w42 & ~this.state.w150;
		this.state.w139 = this.state.w150 ^ this.state.w139;
		this.state.w150 = this.state.w26 & this.state.w58;
		this.state.w150 = this.state.w145 ^ this.state.w150;
		this.state.w145 = this.state.w42 & this.state.w150;
		this.state.w145 = this.state.w34 ^ this.state.w145;
		this.state.w145 = this.state.w50 & this.state.w145;
		this.state.w145 = this.state.w127 ^ this.state.w145;
		this.state.w145 = this.state.w4 | this.state.w145;
		this.state.w73 = this.state.w150 ^ this.state.w73;
		this.state.w128 = this.state.w73 ^ this.state.w128;
		this.state.w145 = this.state.w128 ^ this.state.w145;
		// w21 takes its update. The steps after it split the new w21 against w37, w5 and w84,
		// reusing words such as w145, w128, w73, w13 and w95 as scratch, and XOR results into w110
		// and w120.
		this.state.w21 = this.state.w145 ^ this.state.w21;
		this.state.w145 = this.state.w37 & ~this.state.w21;
		this.state.w128 = this.state.w37 & ~this.state.w145;
		this.state.w107 = this.state.w145 ^ this.state.w107;
		this.state.w107 &= ~this.state.w84;
		this.state.w107 = this.state.w21 ^ this.state.w107;
		this.state.w73 = this.state.w5 | this.state.w145;
		this.state.w73 = this.state.w37 ^ this.state.w73;
		this.state.w73 = this.state.w84 | this.state.w73;
		this.state.w150 = this.state.w5 | this.state.w145;
		this.state.w127 = this.state.w145 & ~this.state.w5;
		this.state.w113 = this.state.w21 & ~this.state.w37;
		this.state.w85 = this.state.w5 | this.state.w113;
		this.state.w13 = this.state.w5 | this.state.w113;
		this.state.w13 = this.state.w128 ^ this.state.w13;
		this.state.w128 = this.state.w37 | this.state.w113;
		this.state.w85 = this.state.w128 ^ this.state.w85;
		this.state.w85 = this.state.w84 | this.state.w85;
		this.state.w128 &= ~this.state.w5;
		this.state.w128 = this.state.w21 ^ this.state.w128;
		this.state.w85 = this.state.w128 ^ this.state.w85;
		this.state.w113 &= ~this.state.w5;
		this.state.w113 = this.state.w145 ^ this.state.w113;
		this.state.w110 = this.state.w113 ^ this.state.w110;
		this.state.w113 = this.state.w37 | this.state.w21;
		this.state.w95 = this.state.w113 ^ this.state.w95;
		this.state.w113 = this.state.w84 & ~this.state.w95;
		this.state.w113 = this.state.w21 ^ this.state.w113;
		this.state.w73 = this.state.w95 ^ this.state.w73;
		this.state.w95 = this.state.w21 ^ this.state.w5;
		this.state.w145 = this.state.w95 | this.state.w84;
		this.state.w145 = this.state.w127 ^ this.state.w145;
		this.state.w95 |= this.state.w84;
		this.state.w95 = this.state.w13 ^ this.state.w95;
		this.state.w13 = this.state.w21 ^ this.state.w37;
		this.state.w150 = this.state.w13 ^ this.state.w150;
		this.state.w120 = this.state.w150 ^ this.state.w120;
		this.state.w150 = this.state.w26 & this.state.w164;
		this.state.w72 = this.state.w150 ^ this.state.w72;
		this.state.w72 = this.state.w50 & this.state.w72;
		this.state.w72 = this.state.w131 ^ this.state.w72;
		this.state.w72 &= ~this.state.w4;
		this.state.w72 = this.state.w79 ^ this.state.w72;
		// w57 takes its update. w72 and w79 both get w57 & ~w41, w131, w150 and w128 all get w57 &
		// w41, and w13 and w127 combine w57 with w3.
		this.state.w57 = this.state.w72 ^ this.state.w57;
		this.state.w72 = this.state.w57 & ~this.state.w41;
		this.state.w79 = this.state.w57 & ~this.state.w41;
		this.state.w131 = this.state.w57 & this.state.w41;
		this.state.w150 = this.state.w57 & this.state.w41;
		this.state.w13 = this.state.w57 & this.state.w3;
		this.state.w127 = this.state.w41 ^ this.state.w57;
		this.state.w127 = this.state.w3 & this.state.w127;
		this.state.w128 = this.state.w57 & this.state.w41;
		// w164 still holds w58 | (w34 & ~w58), which equals w58 | w34. For example, with w34 = 1
		// and w58 = 0, w34 & ~w58 is 1, so that bit of w164 is 1.
		this.state.w164 = this.state.w26 & this.state.w164;
		this.state.w164 = this.state.w151 ^ this.state.w164;
		this.state.w114 = this.state.w164 ^ this.state.w114;
		this.state.w114 = this.state.w50 & ~this.state.w114;
		this.state.w114 = this.state.w139 ^ this.state.w114;
		this.state.w114 &= ~this.state.w4;
		this.state.w114 = this.state.w64 ^ this.state.w114;
		this.state.w47 = this.state.w114 ^ this.state.w47;
		// Final stage: w114 = w135 & ~w26, and w64 = w114 | w26 reduces to w135 | w26. From these
		// and w2, w34, w105 and w10, it finishes w134, which also absorbs w25, and XOR-updates
		// w39.
		this.state.w114 = this.state.w135 & ~this.state.w26;
		this.state.w64 = this.state.w114 | this.state.w26;
		this.state.w139 = this.state.w64 & ~this.state.w2;
		this.state.w139 = this.state.w135 ^ this.state.w139;
		this.state.w86 = this.state.w139 ^ this.state.w86;
		this.state.w137 = this.state.w86 ^ this.state.w137;
		this.state.w134 = this.state.w137 ^ this.state.w134;
		this.state.w134 ^= this.state.w25;
		this.state.w137 = this.state.w115 | this.state.w134;
		this.state.w86 = this.state.w134 & ~this.state.w115;
		this.state.w164 = this.state.w115 | this.state.w134;
		this.state.w151 = this.state.w134 & ~this.state.w115;
		this.state.w69 = this.state.w139 ^ this.state.w69;
		this.state.w64 &= ~this.state.w2;
		this.state.w64 &= ~this.state.w34;
		this.state.w64 = this.state.w125 ^ this.state.w64;
		this.state.w64 = this.state.w10 & ~this.state.w64;
		// w141 still holds w135 & ~w2 from the w37 stage here. It is combined with w114, w34, w2
		// and w105 on its way into w39.
		this.state.w141 = this.state.w114 ^ this.state.w141;
		this.state.w141 |= this.state.w34;
		this.state.w141 = this.state.w2 ^ this.state.w141;
		this.state.w141 = this.state.w105 | this.state.w141;
		this.state.w125 = this.state.w2 | this.state.w114;
		this.state.w125 = this.state.w135 ^ this.state.w125;
		this.state.w91 = this.state.w34 & this.state.w125;
		this.state.w91 = this.state.w152 ^ this.state.w91;
		this.state.w91 &= ~this.state.w105;
		this.state.w91 = this.state.w48 ^ this.state.w91;
		this.state.w125 &= ~this.state.w34;
		this.state.w125 = this.state.w97 ^ this.state.w125;
		this.state.w141 = this.state.w125 ^ this.state.w141;
		this.state.w125 = this.state.w114 & ~this.state.w2;
		this.state.w125 = this.state.w114 ^ this.state.w125;
		this.state.w125 = this.state.w34 & this.state.w125;
		this.state.w125 = this.state.w118 ^ this.state.w125;
		this.state.w123 = this.state.w125 ^ this.state.w123;
		this.state.w123 = this.state.w10 & ~this.state.w123;
		this.state.w123 = this.state.w91 ^ this.state.w123;
		// w39 takes the last XOR update of the call. The remaining steps only split w39 against
		// w31 and rebuild w67 from w2, w114 and w97.
		this.state.w39 = this.state.w123 ^ this.state.w39;
		this.state.w123 = this.state.w39 & ~this.state.w31;
		this.state.w91 = this.state.w31 ^ this.state.w39;
		this.state.w125 = this.state.w39 & ~this.state.w31;
		this.state.w118 = this.state.w39 & this.state.w31;
		this.state.w48 = this.state.w39 & this.state.w31;
		this.state.w67 = this.state.w2 | this.state.w114;
		this.state.w67 = this.state.w97 ^ this.state.w67;

	}
	
	// The extra parameter only tells this constructor apart from the private one.
	KeccakPermutation (BitsliceState state, byte unused)
	{
		// Forwards to the private constructor, so the byte argument has no effect: any value gives
		// an instance over the given state.
		this(state);
	}
}
