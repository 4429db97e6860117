package SolriRex;

import java.util.Vector;

/**
 * List of feed entries that mirrors every change into the children of the shared mha node. Elements
 * must be FeedEntry, or the casts throw.
 */
class FeedEntryList extends Vector implements Cloneable {
    
  mha nodes;
	
  FeedEntryList (mha nodes) {
		this.nodes = nodes;
	}

	// Position of the first "entry" child node, or 0 if there is none.
	private int findEntryStart() {
        int i=0;
		int size = nodes.j();
		for (; i < size; i++) {
            if(nodes.b(i).e().equals("entry"))
                break;
		}
		// With no "entry" child this gives 0, so indexed inserts and removals count from the first
		// child.
		return (i == size) ? 0 : i;
	}

    /**
     * List index 2 maps to child position start + 2, counted from the first "entry" child.
     */
    public void add(int index, Object element) {
		int start = findEntryStart();
		nodes.b(((FeedEntry)element).a(), start + index);
		super.add(index, element);
	}
	
	public boolean add(Object o) {
		nodes.b(((FeedEntry)o).a());
		return super.add(o);
	}
	
    public void clear() {
        // Removes "entry" children one at a time until none are left, then empties the list.
        while (nodes.g("entry") != null) {
            nodes.f("entry");
        }
        super.clear();
    }

	public boolean remove(Object obj) {
		nodes.c(((FeedEntry)obj).a());
		return super.remove(obj);
	}
	
	public Object remove(int index) {
		int start = findEntryStart();
		nodes.a(start + index);
		return super.remove(index);
	}
	
	/**
	 * Done as remove then add, so the node is taken out and put back at the same child position.
	 */
	public Object set(int index, Object obj) {
		Object o = remove(index);
		add(index, obj);
		return o;
	}
	
}
