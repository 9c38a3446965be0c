/*
 * Walks a condition expression tree as a visitor, leaving a true/false pair of flow states in two
 * fields after each node, which parent visits read and combine through the operations in ops.
 * ImageItem leaves are collected, without duplicates, in a growing array whose fill count is
 * depth. analyzeFlow clears that collection and then runs analyzeBranch, which starts the walk;
 * analyzeCondition puts a per-root cache in front of analyzeFlow. All state is reused between
 * calls, so getEntries, getCount and isAssigned describe the most recent analysis.
 */
package unnamed;

/**
 * Walks a node tree, collects the {@link ImageItem} nodes reached on the way
 * and computes a pair of flow states from them.
 */
public class FlowStateAnalyzer implements Visitor2 {
	protected final FlowOperations ops;
	/**
	 * The result of the last visited node; a parent must save these before visiting another child,
	 * which overwrites them.
	 */
	private BaseKey trueFlow, falseFlow;

	/**
	 * The name that ImageItem conditions must match while isLoopCondition is set.
	 */
	private AttributeSet2 condition;
	private boolean isLoopCondition;
	private boolean wasAssigned;

	/**
	 * Number of distinct {@link ImageItem} nodes collected in {@code entries}.
	 */
	private int depth;
	/**
	 * Starts with four slots and doubles when full; only the first depth slots are meaningful.
	 */
	private ImageItem[] entries;

	protected FlowStateAnalyzer(FlowOperations ops) {
		this.entries = new ImageItem[4];
		this.ops = ops;
	}

	@Override
	public void visitTypedName(TypedName node) {
		// NONE on both sides means the node contributes nothing; visitBinary and visitCompare then
		// keep the other operand's pair.
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	@Override
	public void visitEmpty() {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	public FlowPair analyzeFlow(BaseKey analysisID, AttributeSet2 node, boolean merge) {
		if (AnalysisConfig.enabled) {
			for (int i = 0; i < entries.length; ++i) {
				this.entries[i] = null;
			}
		}
		// Resetting depth hides earlier entries from the duplicate check even when the slots were
		// not cleared.
		this.depth = 0;
		return analyzeBranch(analysisID, node, merge);
	}

	@Override
	public void visitNot(NotExpression e) {
		e.operand.accept(this);
		FlowOperations ops = this.ops;
		this.falseFlow = ops.apply(this.falseFlow, ops.evaluate(e.operand));
	}

	@Override
	public void visitNegate(NegateExpression e) {
		e.operand.accept(this);
		this.falseFlow = this.ops.negate(this.falseFlow);
	}

	@Override
	public void visitBinary(BinaryExpression e) {
		e.left.accept(this);
		// The false state is applied with the right operand before that operand is visited; when
		// the left is not compound, the right is never visited.
		this.falseFlow = this.ops.apply(this.falseFlow, e.right);
		if (e.left.isCompound()) {
			BaseKey to0 = this.trueFlow;
			BaseKey ao0 = this.falseFlow;
			e.right.accept(this);
			BaseKey to1 = this.trueFlow;
			BaseKey ao1 = this.falseFlow;
			// For a right side of NONE, the saved left pair is restored; for a left side of NONE,
			// the right pair already in the fields is kept.
			if (to1 == BaseKey.NONE) {
				this.trueFlow = to0;
				this.falseFlow = ao0;
				return;
			}
			if (to0 == BaseKey.NONE) {
				return;
			}
			BaseKey ans = this.ops.join(to1, to0);
			ao1 = this.ops.join(ao0, ao1);
			this.trueFlow = ans;
			this.falseFlow = ao1;
			return;
		}
	}

	public final int getCount() {
		return this.depth;
	}

	@Override
	public void visitOr(OrExpression e) {
		e.left.accept(this);
		// Saved because visiting the right operand overwrites both fields.
		BaseKey a0 = this.trueFlow;
		BaseKey a = this.falseFlow;
		e.right.accept(this);
		this.trueFlow = this.ops.join(this.trueFlow, a0);
		this.falseFlow = this.ops.join(this.falseFlow, a);
	}

	@Override
	public void visitParenthesized(ParenthesizedExpression e) {
		e.operand.accept(this);
	}

	@Override
	public void visitVideoItem(VideoItem e) {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	public final ImageItem[] getEntries() {
		return this.entries;
	}

	@Override
	public void visitTerminal() {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	@Override
	public void visitImageItem(ImageItem node) {
		// When the condition name does not match, the node yields NONE and is not collected.
		if (this.isLoopCondition) {
			Expression cond = node.getCondition();
			if (!cond.compareTokens(this.condition.namespace, this.condition.localName)) {
				this.trueFlow = this.falseFlow = BaseKey.NONE;
				return;
			}
		}
		// A node that was already collected is not added again.
		for (int i = 0; i < this.depth; i++) {
			if (this.entries[i] == node) {
				this.trueFlow = node.target.analyze(this.ops);
				this.falseFlow = BaseKey.ASSIGNED;
				return;
			}
		}
		// Capacity grows 4, 8, 16 and so on, keeping the existing entries.
		if (this.depth == this.entries.length) {
			ImageItem[] grown = new ImageItem[this.entries.length * 2];
			System.arraycopy(this.entries, 0, grown, 0, this.entries.length);
			this.entries = grown;
		}
		this.entries[this.depth++] = node;
		this.trueFlow = node.target.analyze(this.ops);
		this.falseFlow = BaseKey.ASSIGNED;
	}

	public final FlowPair analyzeBranch(BaseKey result, AttributeSet2 condition, boolean isLoopCondition) {
		// depth is not reset here, so a direct call adds to entries from the previous analysis.
		this.wasAssigned = false;
		this.condition = condition;
		this.isLoopCondition = isLoopCondition;
		result.accept(this);
		// The false state is kept only for exactly one collected node; for example, two distinct
		// ImageItems give depth 2 and a null false state.
		if (this.depth != 1) {
			this.falseFlow = null;
		}
		return new FlowPair(this.trueFlow, this.falseFlow);
	}

	@Override
	public void visitCompare(CompareExpression e) {
		e.left.accept(this);
		BaseKey to = this.trueFlow;
		// With the left side at NONE, the right pair is used, its false state refined by the left
		// operand.
		if (to == BaseKey.NONE) {
			e.right.accept(this);
			this.falseFlow = this.ops.refine(this.falseFlow, e.left);
			return;
		}
		BaseKey a = this.falseFlow;
		e.right.accept(this);
		if (this.trueFlow == BaseKey.NONE) {
			this.trueFlow = to;
			this.falseFlow = this.ops.refine(a, e.right);
			return;
		}
		this.trueFlow = this.ops.join(this.trueFlow, to);
		this.falseFlow = this.ops.refine(a, e.right);
	}

	@Override
	public void visitAnd(AndExpression e) {
		this.wasAssigned = true;
		e.left.accept(this);
		BaseKey to0 = this.trueFlow;
		BaseKey a0 = this.falseFlow;
		e.right.accept(this);
		// Unlike visitOr, which joins, both states of the two sides are combined with meet.
		this.trueFlow = this.ops.meet(this.trueFlow, to0);
		this.falseFlow = this.ops.meet(this.falseFlow, a0);
	}

	@Override
	public void visitNamedNode(NamedNode node) {
		node.delegate.accept(this);
	}

	@Override
	public void visitLinkItem(LinkItem node) {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	@Override
	public void visitAudioItem(AudioItem e) {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	public FlowPair analyzeCondition(BaseKey y, AttributeSet2 cond) {
		RegistryIndex f = (RegistryIndex) y.registry;
		Identifier canon = null;
		if (f != null) {
			// Reuse a result cached on the node for this name.
			canon = new Identifier(cond.namespace, cond.localName);
			RegistryIndex.Entry p = (RegistryIndex.Entry) f.byName.get(canon);
			if (p != null) {
				// A cache hit sets depth and entries[0] as a fresh single-node analysis would; the
				// true state is recomputed, the false state comes from the cache.
				this.depth = 1;
				this.entries[0] = p.key;

				return new FlowPair(p.key.target.analyze(ops), p.value);
			}
		}
		FlowPair ans = analyzeFlow(y, cond, true);
		// Only a result with a single collected node is cached.
		if (this.depth == 1) {
			f = (RegistryIndex) y.registry;
			if (f == null) {
				// The registry is created on first use.
				y.registry = f = new RegistryIndex();
			}
			if (canon == null) {
				canon = new Identifier(cond.namespace, cond.localName);
			}
			f.byName.put(canon, new RegistryIndex.Entry(this.entries[0], ans.falseState));
		}
		return ans;
	}

	@Override
	public void visitEnd() {
		this.trueFlow = this.falseFlow = BaseKey.NONE;
	}

	public final boolean isAssigned() {
		return this.wasAssigned;
	}

	public static class FlowPair {
		public final BaseKey trueState;
		public final BaseKey falseState;

		public FlowPair(BaseKey ts, BaseKey fs) {
			this.trueState = ts;
			this.falseState = fs;
		}
	}
}
