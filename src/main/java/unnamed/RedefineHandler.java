/*
 * In redefine mode, the start of an element looks up the schema named by its name attribute in the
 * schema set. If that name is undefined, an error is reported and a fresh schema is created so
 * parsing can continue. When the element ends, the held schema is registered again under its own
 * name.
 */
package unnamed;

public abstract class RedefineHandler extends AbstractUnaryExpression {
  protected boolean isRedefineMode() {
    return operand instanceof RedefineExpression;
  }

  protected boolean isGroupMode() {
    return operand instanceof GroupExpression;
  }

  /** Definition being redefined, if any. */
  protected RedefinedSchema redefinedSchema;

  @Override
  protected void onStartElement() {
    super.onStartElement();
    if (isRedefineMode()) {
      final ErrorReporter reader = (SaxXmlReader) this.reader;
      final String name = this.attributes.getValue("name");
      // Without a name attribute, nothing is looked up or registered at the start.
      if (name == null) {
        return;
      }
      // The lookup result is kept in the field, so onEndElement can register it again later.
      if (null == (redefinedSchema = (RedefinedSchema) getSchemaSet().get(name))) {
        // undefined redefinedSchema, report error
        reader.reportError("XMLSchemaReader.RedefineUndefined", name);

        // recover by creating a new definition.
        final RedefinedSchema schema = (RedefinedSchema) getSchemaSet().create(name);
        // Because recovery stores the new schema in the field, the end-of-element registration
        // still happens for the undefined name.
        redefinedSchema = schema;
        return;
      }
      // register the current definition under the name
      getSchemaSet().register(name, redefinedSchema.getDefinition());
    }
  }

  @Override
  protected void onEndElement() {
    // The schema is registered before the parent's end handling runs.
    if (redefinedSchema != null) {
      getSchemaSet().register(redefinedSchema.name, redefinedSchema);
    }
    super.onEndElement();
  }

  protected abstract SchemaSet getSchemaSet();
}
