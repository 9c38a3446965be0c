/*
 * Resolves the mix-in class for a target class by asking an optional delegate resolver first and
 * falling back to a map of locally added definitions keyed by ClassKey. The local map is created
 * lazily and stays null while no local definitions exist, which hasMixIns and localSize rely on.
 * copy produces an independent resolver, whereas withOverrides shares the same local map with the
 * new instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that is used as the primary handler for MixIn annotations.
 */
public class SimpleMixInResolver
    implements Annotations.MixInResolver, Serializable
{
    private static final long serialVersionUID = 1L;
    
    protected final Annotations.MixInResolver _overrides;
    
    protected Map<ClassKey, Class<?>> _localDefinitions;

    public SimpleMixInResolver(Annotations.MixInResolver resolver) {
        _overrides = resolver;
    }

    public boolean hasMixIns() {
        // A non-null local map is taken as having mix-ins; setLocalDefinitions stores null instead
        // of an empty map so that this check holds.
        if (_localDefinitions != null) {
            return true;
        }
        if (_overrides == null) {
            return false;
        }
        if (_overrides instanceof SimpleMixInResolver) {
            return ((SimpleMixInResolver) _overrides).hasMixIns();
        }
        // Otherwise, not sure; no real way to check, so assume there are
        return true;
    }
    
    @Override
    public Class<?> findMixInClassFor(Class<?> cls) {
        // The delegate's answer wins, and local definitions are used only when it has none for
        // cls, so a local entry cannot replace a mix-in the delegate already supplies.
        Class<?> result = (_overrides == null) ? null : _overrides.findMixInClassFor(cls);
        if (result == null && _localDefinitions != null) {
            result = _localDefinitions.get(new ClassKey(cls));
        }
        return result;
    }

    public int localSize() {
        return (_localDefinitions == null) ? 0 : _localDefinitions.size();
    }

    @Override
    public SimpleMixInResolver copy() {
        // The resolver only has non-trivial mutable internal state when there is
        // local per-reader attribute additions set up.
        Annotations.MixInResolver delegate = (_overrides == null) ? null : _overrides.copy();
        Map<ClassKey, Class<?>> localDefinitions;
        if (_localDefinitions == null) {
            localDefinitions = null;
        } else {
            // The map is copied so that later addLocalDefinition calls on either resolver do not
            // show up in the other; the delegate is copied through its own copy method.
            localDefinitions = new HashMap<>(_localDefinitions);
        }
        return new SimpleMixInResolver(delegate, localDefinitions);
    }

    /**
     * Creates a resolver that uses the given overrides and shares
     * the local definitions of this one.
     */
    public SimpleMixInResolver withOverrides(Annotations.MixInResolver resolver) {
        // The local map reference is shared, so definitions added to an existing map through one
        // resolver appear in the other; if the map is still null, each resolver creates its own on
        // the first add.
        return new SimpleMixInResolver(resolver, _localDefinitions);
    }

    /*
    /**********************************************************************
    /* Methods for managing local attrubute definitions
    /**********************************************************************
     */

    public void addLocalDefinition(Class<?> target, Class<?> mixinSource)
    {
        if (_localDefinitions == null) {
            _localDefinitions = new HashMap<>();
        }
        _localDefinitions.put(new ClassKey(target), mixinSource);
    }

    public void setLocalDefinitions(Map<Class<?>, Class<?>> sourceMap)
    {
        if (sourceMap == null || sourceMap.isEmpty()) {
            _localDefinitions = null;
            return;
        }
        Map<ClassKey, Class<?>> defs = new HashMap<>(sourceMap.size());
        for (Map.Entry<Class<?>,Class<?>> entry : sourceMap.entrySet()) {
            defs.put(new ClassKey(entry.getKey()), entry.getValue());
        }
        _localDefinitions = defs;
    }

    public SimpleMixInResolver withoutLocalDefinitions() {
        return new SimpleMixInResolver(_overrides, null);
    }

    protected SimpleMixInResolver(Annotations.MixInResolver overrides, Map<ClassKey, Class<?>> localDefinitions) {
        _overrides = overrides;
        _localDefinitions = localDefinitions;
    }
}
