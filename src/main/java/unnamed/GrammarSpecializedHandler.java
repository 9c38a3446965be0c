/*
 * Rule parser that must run with a GrammarParser as its context, since both methods cast it. A
 * "grammar" element gets its own handler from the parser's factory. Any other element that the
 * base parser accepts also makes a fresh grammar state. When a result comes in, it is stored in
 * that state's key, and then the grammar parser is always finished.
 */
package unnamed;

public class GrammarSpecializedHandler extends RuleParser {
    private boolean grammarApplied = false;

    public GrammarSpecializedHandler() {
        super(null);
    }

    @Override
    protected StateHandler parseRule(AttributeSet2 atts) {
        GrammarParser override = (GrammarParser)this.context;
        if (atts.name.equals("grammar")) {
            return override.handlerFactory.createHandler(null, atts);
        } else {
            StateHandler sHandler = super.parseRule(atts);
            if (sHandler != null) {
                // Runs only when the base parser returned a handler; the flag makes applyResult
                // fill this state later.
                override.grammarHandler = override.handlerFactory.createState(override.locator, null);
                this.grammarApplied = true;
            }

            return sHandler;
        }
    }

    @Override
    public void applyResult(BaseKey Rule) {
        super.applyResult(Rule);
        GrammarParser grammarParser = (GrammarParser)this.context;
        if (this.grammarApplied) {
            grammarParser.grammarHandler.key = Rule;
        }

        grammarParser.finish();
    }
}
