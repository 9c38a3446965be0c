/*
 * Exception for XML writing failures that carries a parser location and a node; its overrides
 * return this type so setLocation and setNode chain without casts, while the getters defer to the
 * superclass.
 */
package unnamed;

public class XmlWriterException extends XmlProcessingException {
   private static final long serialVersionUID = 2L;

   /**
    * Leaves the location unset and passes an explicit null cause.
    */
   @Deprecated
   public XmlWriterException(String msg, ValueAccessor acc) {
      super(msg, acc, (Throwable)null);
   }

   @Override
   public XmlWriterException setLocation(ParserContext l) {
      this.context = l;
      return this;
   }

   @Override
   public String getMessage() {
      return super.getMessage();
   }

   @Override
   public NodeInfo getNode() {
      return super.getNode();
   }

   @Override
   public ParserContext getLocation() {
      return super.getLocation();
   }

   @Override
   public XmlWriterException setNode(NodeInfo v) {
      this.node = v;
      return this;
   }

   @Override
   public String getDetailMessage() {
      return super.getDetailMessage();
   }

   @Deprecated
   public XmlWriterException(String msg, ValueAccessor acc, Throwable root) {
      super(msg, acc, root);
   }

   public XmlWriterException(ParserContext ctxt, String msg) {
      super(ctxt, msg);
   }

   public XmlWriterException(ParserContext ctxt, String msg, Throwable root) {
      super(ctxt, msg, root);
   }

   public XmlWriterException(ParserContext ctxt, String message, ValueAccessor acc) {
      super(ctxt, message, acc);
   }

   /**
    * Passes message, accessor and cause to the superclass constructor that takes no location, then
    * stores ctxt in the inherited context field directly.
    */
   public XmlWriterException(ParserContext ctxt, String message, ValueAccessor acc, Throwable root) {
      super(message, acc, root);
      this.context = ctxt;
   }
}
