/*
 * Wraps a DataMapper built on a StreamFactory and adds a builder that switches read and write
 * features on the mapper underneath. Read features map to parser features through toParserFeature,
 * and write features map to generator features through toGeneratorFeature. The feature queries and
 * the builder setters therefore act on the same parser and generator flags that the mapper holds.
 * New instances come from newBuilder or newBuilderWith, and rebuild wraps a copy of the current
 * instance.
 */
package unnamed;

public class AccessPolicy extends DataMapper
{
  private static final long serialVersionUID = 1L;
  
  public AccessPolicy()
  {
    // The no-argument form starts from a new StreamFactory of its own.
    this(new StreamFactory());
  }
  
  public static AccessPolicyBuilder newBuilder() {
    return new AccessPolicyBuilder(new AccessPolicy());
  }
  
  public static AccessPolicyBuilder newBuilderWith(StreamFactory cfg) {
    return new AccessPolicyBuilder(new AccessPolicy(cfg));
  }

  public AccessPolicy(StreamFactory cfg)
  {
    super(cfg);
  }

  protected AccessPolicy(AccessPolicy base) {
    super(base);
  }
  
  @Override
  public VersionInfo version() {
    return ModuleVersion.VERSION;
  }
  
  @Override
  public AccessPolicy copy()
  {
    checkCopyType(AccessPolicy.class);
    return new AccessPolicy(this);
  }
  
  /**
   * The builder wraps the result of copy(), so its setters act on that copy and not on this
   * instance.
   */
  public AccessPolicyBuilder rebuild() {
    return new AccessPolicyBuilder(copy());
  }
  
  public boolean isWriteFeatureEnabled(WriteFeature paramCapability)
  {
    // A write feature counts as enabled exactly when the generator feature it maps to is enabled.
    return isGeneratorFeatureEnabled(paramCapability.toGeneratorFeature());
  }
  
  public boolean isReadFeatureEnabled(ReadFeature paramFormat)
  {
    // A read feature counts as enabled exactly when the parser feature it maps to is enabled.
    return isParserFeatureEnabled(paramFormat.toParserFeature());
  }

  @Override
  public StreamFactory getFactory()
  {
    // Returns the streamFactory field inherited from DataMapper.
    return streamFactory;
  }
  
  /**
   * Fluent builder: each setter changes the wrapped mapper in place and returns this builder for
   * chaining.
   */
  public static class AccessPolicyBuilder extends DataMapperBuilder<AccessPolicy, AccessPolicyBuilder>
  {
    public AccessPolicyBuilder(AccessPolicy paramAccessPolicy)
    {
      super(paramAccessPolicy);
    }

    /**
     * true enables the parser feature that the read feature maps to, and false disables it.
     */
    public AccessPolicyBuilder setRule(ReadFeature paramFormat, boolean paramBoolean)
    {
      if (paramBoolean) {
        mapper.enableParserFeatures(paramFormat.toParserFeature());
      }
      else {
        mapper.disableParserFeatures(paramFormat.toParserFeature());
      }
      return this;
    }

    /**
     * Enables the parser feature of each listed read feature one at a time; an empty array changes
     * nothing.
     */
    public AccessPolicyBuilder addRules(ReadFeature... paramArrayOfFormat)
    {
      for (int i = 0; i < paramArrayOfFormat.length; i++) {
        ((AccessPolicy)mapper).enableParserFeatures(new JsonInputParser.Feature[] { paramArrayOfFormat[i].toParserFeature() });
      }

      return this;
    }

    /**
     * true enables the generator feature that the write feature maps to, and false disables it.
     */
    public AccessPolicyBuilder setPermission(WriteFeature paramCapability, boolean paramBoolean)
    {
      if (paramBoolean) {
        mapper.enableGeneratorFeatures(paramCapability.toGeneratorFeature());
      }
      else {
        mapper.disableGeneratorFeatures(paramCapability.toGeneratorFeature());
      }
      return this;
    }

    public AccessPolicyBuilder addPermissions(WriteFeature... paramArrayOfCapability)
    {
      for (int i = 0; i < paramArrayOfCapability.length; i++) {
        ((AccessPolicy)mapper).enableGeneratorFeatures(new JsonGenerator.Feature[] { paramArrayOfCapability[i].toGeneratorFeature() });
      }

      return this;
    }

    /**
     * Counterpart of addRules: disables the parser feature of each listed read feature.
     */
    public AccessPolicyBuilder removeRules(ReadFeature... paramArrayOfFormat)
    {
      for (int i = 0; i < paramArrayOfFormat.length; i++) {
        ((AccessPolicy)mapper).disableParserFeatures(new JsonInputParser.Feature[] { paramArrayOfFormat[i].toParserFeature() });
      }

      return this;
    }

    public AccessPolicyBuilder removePermissions(WriteFeature... paramArrayOfCapability)
    {
      for (int i = 0; i < paramArrayOfCapability.length; i++) {
        ((AccessPolicy)mapper).disableGeneratorFeatures(new JsonGenerator.Feature[] { paramArrayOfCapability[i].toGeneratorFeature() });
      }

      return this;
    }
  }
}
