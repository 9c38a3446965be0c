/*
 * Resolves the type named by the element's base attribute and records the result on the shared
 * TypeInfo. resolveWithBase sets the TypeInfo's phase to 2, then combines the parent class's
 * result with resolveBaseType's result through the locator. A simple type from the schema
 * namespace resolves at once. Any other name returns a NamedNode placeholder that a deferred
 * callback fills in when the reader runs its deferred work. visit stores the node it receives as
 * the TypeInfo's root.
 */
package unnamed;

@SuppressWarnings("unchecked")
public class BaseTypeResolver extends BaseStateHandler implements NodeVisitor {
    protected TypeInfo schema;

    protected BaseTypeResolver(TypeInfo schema) {
        this.schema = schema;
    }

    private BaseKey resolveBaseType() {

        final SaxXmlReader reader = (SaxXmlReader) this.context;

        final String base = attributes.getValue("base");
        if (base == null) {
            reader.reportErrorWithArgs(
                "GrammarReader.MissingAttribute",
                    attributes.name, "base");
            // A missing attribute is reported, and UNRESOLVED is returned so the combine step
            // still receives a key.
            return BaseKey.UNRESOLVED;
        }

        // Index 0 holds the namespace and index 1 the local name. A null result is reported as an
        // undeclared prefix.
        final String parts[] = reader.splitQName(base);
        if (parts == null) {
            reader.reportError("XMLSchemaReader.UndeclaredPrefix", base);
            return BaseKey.UNRESOLVED;
        }

        if (reader.isSchemaNamespace(parts[0])) {
            SimpleTypeDefinition ob = reader.getSimpleType(parts[1]);
            if (ob != null) {
                // The new key is stored on the TypeInfo and returned in one expression.
                return schema.baseKey = new Request2(ob, context.locator);
            }
        }

        // holder and result are the same object. The caller gets it now with a null delegate, and
        // the deferred callback sets the delegate later or leaves it null after reporting an
        // error.
        final NamedNode
            holder, result = holder = new NamedNode(null);

        // the base type may be a part of a schema currently being constructed
        reader.defer(new ParseContext.Deferred() {

            @Override
            public void run() {

                // This runs only when the reader executes its deferred work, when the namespace's
                // schema may already be built. A namespace with no schema is reported as an
                // undefined type.
                final NamespaceSchema namespaceSchema = reader.schemas.get(parts[0]);
                if (namespaceSchema == null) {
                    reader.reportError("XMLSchemaReader.UndefinedComplexOrSimpleType", base);
                    return;
                }

                // This local shadows the field, so the field is reached as
                // BaseTypeResolver.this.schema. A named type is tried first and wins over a
                // TypeInfo with the same local name.
                final NamedType schema = namespaceSchema.types.get(parts[1]);
                if (schema != null) {
                    holder.delegate = schema;
                    BaseTypeResolver.this.schema.baseKey =  schema.getBaseKey();
                    StateHandler.assertTrue(BaseTypeResolver.this.schema.baseKey != null);
                } else {
                    // In the fallback, the TypeInfo's content becomes the delegate and the
                    // TypeInfo replaces this resolver's type, but baseKey is left unchanged.
                    final TypeInfo ooo = namespaceSchema.typeInfos.get(parts[1]);
                    if (ooo != null) {
                        holder.delegate = ooo.content;
                        BaseTypeResolver.this.schema.type = ooo;
                    } else {
                        reader.reportError("XMLSchemaReader.UndefinedComplexOrSimpleType", base);
                    }
                }
            }

            @Override
            public StateHandler getOwner() {
                return BaseTypeResolver.this;
            }
        });
        return result;
    }

    @Override
    public void visit(SyntaxNode $) {
        schema.root = $;
    }

    @Override protected BaseKey getDefaultResult() {
        return BaseKey.DEFAULT;
    }

    @Override protected StateHandler resolveType(AttributeSet2 attributeSet) {
        return ((SaxXmlReader) context).createState(this, attributeSet);
    }

    @Override protected BaseKey resolveWithBase(final BaseKey state) {
        this.schema.phase = 2;
        return context.locator.combine(super.resolveWithBase(state), resolveBaseType());
    }
}
