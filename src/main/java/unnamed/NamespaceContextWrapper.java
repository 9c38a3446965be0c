/*
 * Answers namespace lookups from a fixed list of Namespace declarations, falling back to an
 * optional delegate NamespaceContext when the list has no match. Prefix and URI lookups use maps
 * built lazily from the list on first use; getPrefixes instead scans the list each time and
 * appends the delegate's results after the local ones. The write methods emit the list's
 * declarations as xmlns attributes, either as raw text or through an XMLStreamWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.Namespace;

public class NamespaceContextWrapper extends NamespaceContextBase {

	final NamespaceContext context;
	final List<Namespace> namespaces;
	/**
	 * Built on the first getNamespaceURI call and then reused; a null prefix is stored under the
	 * empty string.
	 */
	Map<String, Namespace> prefixMap = null;
	/**
	 * Built on the first getPrefix call and then reused; a null URI is stored under the empty
	 * string.
	 */
	Map<String, Namespace> uriMap = null;

	protected NamespaceContextWrapper(NamespaceContext context, List<Namespace> namespaces) {
		this.context = context;
		// A null list becomes empty so later size, get and iterator calls need no null check.
		if (namespaces == null) {
			namespaces = Collections.emptyList();
		}
		this.namespaces = namespaces;
	}

	public static NamespaceContextBase create(NamespaceContext context, List<Namespace> namespaces) {
		return new NamespaceContextWrapper(context, namespaces);
	}

	@Override
	public Iterator<Namespace> iterator() {
		return namespaces.iterator();
	}

	@Override
	public String getNamespaceURI(String prefix) {
		if (prefixMap == null) {
			prefixMap = buildPrefixMap();
		}
		Namespace ns = prefixMap.get(prefix);
		// No match? If we have delegate, ask from there
		if (ns == null && context != null) {
			return context.getNamespaceURI(prefix);
		}
		return (ns == null) ? null : ns.getNamespaceURI();
	}

	@Override
	public void writeNamespaces(Writer w) throws IOException {
		final int len = namespaces.size();
		for (int i = 0; i < len; ++i) {
			Namespace ns = namespaces.get(i);
			w.write(' ');
			w.write("xmlns");
			// A default declaration writes bare xmlns; any other writes xmlns:prefix, so prefix p
			// with URI u gives xmlns:p="u" preceded by a space.
			if (!ns.isDefaultNamespaceDeclaration()) {
				w.write(':');
				w.write(ns.getPrefix());
			}
			w.write("=\"");
			w.write(ns.getNamespaceURI());
			w.write('"');
		}
	}

	@Override
	public void writeNamespacesTo(XMLStreamWriter w) throws XMLStreamException {
		final int len = namespaces.size();
		for (int i = 0; i < len; ++i) {
			Namespace ns = namespaces.get(i);
			if (ns.isDefaultNamespaceDeclaration()) {
				w.writeDefaultNamespace(ns.getNamespaceURI());
			} else {
				w.writeNamespace(ns.getPrefix(), ns.getNamespaceURI());
			}
		}
	}

	@Override
	public Iterator<String> getPrefixes(String namespaceURI) {
		ArrayList<String> prefixes = null;
		final int len = namespaces.size();

		for (int i = 0; i < len; ++i) {
			Namespace ns = namespaces.get(i);
			String nsURI = ns.getNamespaceURI();
			// A null URI is compared as the empty string.
			if (nsURI == null) {
				nsURI = "";
			}
			if (nsURI.equals(namespaceURI)) {
				if (prefixes == null) {
					prefixes = new ArrayList<String>();
				}
				String prefix = ns.getPrefix();
				if (prefix == null) {
					prefix = "";
				}
				prefixes.add(prefix);
			}
		}
		// Plus, a real context to pass, as well?
		if (context != null) {
			@SuppressWarnings("rawtypes")
			Iterator it = context.getPrefixes(namespaceURI);
			if (prefixes == null) { // none so far, simple
				// With no local matches the delegate's iterator is returned as is, without
				// copying.
				return it;
			}
			while (it.hasNext()) {
				prefixes.add((String) it.next());
			}
		}
		if (prefixes == null) {
			// Neither the list nor a delegate matched, so an empty iterator is returned instead of
			// null.
			return EmptyIterator.getInstance();
		}
		return prefixes.iterator();
	}

	@Override
	public String getPrefix(String namespaceURI) {
		if (uriMap == null) {
			uriMap = buildUriMap();
		}
		Namespace ns = uriMap.get(namespaceURI);
		// No match? If we have delegate, ask from there
		if (ns == null && context != null) {
			return context.getPrefix(namespaceURI);
		}
		return (ns == null) ? null : ns.getPrefix();
	}

	/*
	 * /********************************************************** /* Internal
	 * methods /**********************************************************
	 */

	private Map<String, Namespace> buildPrefixMap() {
		final int lenInt = namespaces.size();
		if (lenInt == 0) {
			return Collections.emptyMap();
		}
		// Capacity is n + 1 + n/2 so the map never resizes while filling: for 4 namespaces it is
		// 7, whose 0.75 load threshold of about 5 stays above 4.
		Map<String, Namespace> m = new LinkedHashMap<String, Namespace>(lenInt + 1 + (lenInt >> 1));
		// Map them top-down
		for (int i = 0; i < lenInt; ++i) {
			Namespace ns = namespaces.get(i);
			String key = ns.getPrefix();
			if (key == null) {
				key = "";
			}
			// A later declaration with the same prefix replaces the earlier one, so p bound to a
			// then to b resolves to b.
			m.put(key, ns);
		}
		return m;
	}

	private Map<String, Namespace> buildUriMap() {
		final int lenInt = namespaces.size();
		if (lenInt == 0) {
			return Collections.emptyMap();
		}
		Map<String, Namespace> m = new LinkedHashMap<String, Namespace>(lenInt + 1 + (lenInt >> 1));
		// Map them top-down
		for (int i = 0; i < lenInt; ++i) {
			Namespace ns = namespaces.get(i);
			String key = ns.getNamespaceURI();
			if (key == null) {
				key = "";
			}
			m.put(key, ns);
		}
		return m;
	}
}
