/*
 * Extends a base builder to adjust how the property name and the id resolver are chosen. Oo and
 * 〇O88〇〇〇 both store the property name in o0o〇08o00 after passing it through nc0.Oo0〇8. 〇o08〇8888
 * returns a preset resolver if one exists, builds its own resolver for the CLASS and MINIMAL_CLASS
 * cases, and otherwise defers to the superclass.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;

public class PolymorphicTypeResolverBuilder extends u3007o8u3007u3007ou30078.Oo
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    public PolymorphicTypeResolverBuilder(u3007o8u3007u3007ou30078.Oo0u30078 idResolver, r4 baseType) {
        super(idResolver, baseType);
    }
    
    /**
     * Falls back to the id type's default property name when none is given.
     */
    @Override
	public fd0 Oo(String propName)
    {
    	o0o〇08o00 = (propName == null || propName.length() == 0)
    			? oOO08O〇8.Oo0() : propName;
    	// Whether given or defaulted, the name always passes through nc0.Oo0〇8 before being
    	// stored.
    	o0o〇08o00 = nc0.Oo0〇8(o0o〇08o00);
    	
        return this;
    }
    
    @Override
	protected ur0 〇o08〇8888(O0080oo<?> idType,
            u300708O8ou3007u3007 baseType, r4 config,
            Collection<ou3007o88Oo> subtypes, boolean forProperty,
            boolean forSerialization)
    {
		// A resolver already held in O8〇O0〇OO wins over the switch.
		if (O8〇O0〇OO != null) {
			return O8〇O0〇OO;
		}
		// Any value other than CLASS or MINIMAL_CLASS falls through to the superclass.
		switch (oOO08O〇8) {
		case CLASS:
			return new hd1.u30070u3007oO08(baseType, idType.〇8OO〇OOo(), o〇(idType));
		case MINIMAL_CLASS:
			return new hd1.o8u30070u3007(baseType, idType.〇8OO〇OOo(), o〇(idType));
		default:
		}
		return super.〇o08〇8888( idType,
				baseType, config, subtypes, forProperty, forSerialization);
    }    
    
    @Override
    public fd0 〇O88〇〇〇(Ooou3007OOu3007u3007u3007.u30070u3007oO08 includeType, ur0 idResolver)
    {
		super.〇O88〇〇〇(includeType, idResolver);

		// Re-applies nc0.Oo0〇8 after the superclass initialises, matching the handling in Oo.
		if (o0o〇08o00 != null) {
			o0o〇08o00 = nc0.Oo0〇8(o0o〇08o00);
		}
		return this;
    }
}
