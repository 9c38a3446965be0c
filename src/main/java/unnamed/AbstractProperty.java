/*
 * Describes a property through abstract accessors and adds concrete helpers that combine them with
 * fallbacks. getGetterOrDefault and getSetterOrDefault fall back to getDefaultAccessor when the
 * getter or setter is null. getAccessor tries getFirstAnnotation, then getSetter, then
 * getDefaultAccessor. hasGetter and hasAccessor only test whether those chains end in null. A few
 * hooks return null, false or an empty iterator here, and subclasses may override them.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractProperty implements Nameable {
    /**
     * One value shared by every subclass, created once when the class is loaded.
     */
    protected final static InclusionPolicy.Value provider = InclusionPolicy.Value.empty();

    public abstract String getSimpleName();

    public abstract ValueType getDefaultValue();

    public abstract PropertyKey getDescriptor();

    public abstract boolean isPublic();

    public abstract ParameterInfo getFirstAnnotation();

    public abstract boolean isBridge();

    public abstract InclusionPolicy.Value getRegistry();

    public abstract ClassInfo getSetter();

    public abstract boolean isSynthetic();

    @Override
    public abstract String getName();

    public abstract PropertyInfo getDefaultAccessor();

    public abstract boolean isStaticMember();

    public abstract PropertyNameHolder getMetadata();

    public abstract boolean isNullable();

    public abstract Class<?> getOwnerClass();

    public abstract PropertyKey getSignature();

    public abstract AbstractProperty withSignature(PropertyKey signature);

    public abstract MemberBase getReturnType();

    public abstract ClassInfo getGetter();

    public abstract AbstractProperty withName(String name);

    /**
     * The result can still be null when both the getter and the default accessor are null, which
     * is what hasGetter checks.
     */
    public MemberBase getGetterOrDefault() {
        MemberBase member = this.getGetter();
        return member == null ? this.getDefaultAccessor() : member;
    }

    /**
     * The base getDeclaringInfo returns null, so this returns null unless a subclass overrides
     * getDeclaringInfo.
     */
    public String getJvmName() {
        Declaration.Info info = this.getDeclaringInfo();
        return info == null ? null : info.text();
    }

    public boolean hasGetter() {
        return this.getGetterOrDefault() != null;
    }

    public AttributeGroup getAttributes() {
        return null;
    }

    public Iterator<ParameterInfo> iterateAnnotations() {
        return EmptyIterators.emptyIterator();
    }

    /**
     * getMetadata must not return null here, or this call throws NullPointerException.
     */
    public boolean hasMetadataFlag() {
        return this.getMetadata().isSet();
    }

    /**
     * Equality is decided by getSignature().equals, so getSignature must return a non-null key.
     */
    public boolean matchesSignature(PropertyKey signature) {
        return this.getSignature().equals(signature);
    }

    public Class<?>[] getBoundTypes() {
        return null;
    }

    public MemberBase getSetterOrDefault() {
        MemberBase member = this.getSetter();
        return member == null ? this.getDefaultAccessor() : member;
    }

    // Falls back from the parameter to the setter, then to the default accessor.
    public MemberBase getAccessor() {
        // A non-null parameter wins even when a setter exists, so the order of these checks
        // decides which member is returned.
        MemberBase member = this.getFirstAnnotation();
        if (member == null) {
            member = this.getSetter();
            if (member == null) {
                member = this.getDefaultAccessor();
            }
        }

        return member;
    }

    public boolean isReadOnly() {
        // Overriding isNullable changes this answer too, because this method just passes that
        // result through.
        return this.isNullable();
    }

    public boolean hasAccessor() {
        // True when any one of the three sources tried by getAccessor is non-null.
        return this.getAccessor() != null;
    }

    public boolean isVarArgs() {
        return false;
    }

    public Declaration.Info getDeclaringInfo() {
        return null;
    }
}
