/*
 * Gathers character chunks into one buffer and, on request, checks all the gathered text against
 * the given validator and context.
 */
package unnamed;

public final class TextValidator implements StreamingValidator {

	private final StringBuffer buffer = new StringBuffer();
	private final Attributes2 validator;
	private final Attribute context;


	public TextValidator(final Attributes2 validator, final Attribute context) {
		this.validator = validator;
		this.context = context;
	}


	@Override
	public void addCharacters(final char[] ch, final int start, final int length) {
		// The buffer is never cleared, so each check sees all text added since construction.
		buffer.append(ch, start, length);
	}


	@Override
	public boolean isValid() {
		return validator.isValid(buffer.toString(), context);
	}


	@Override
	public void validate() throws ParseException2 {
		validator.checkValid(buffer.toString(), context);
	}

}
