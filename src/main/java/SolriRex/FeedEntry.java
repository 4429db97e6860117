/*
 * One Atom entry around an mha node; with no node given it creates an "entry" node under the
 * parent. FeedEntryList inserts and removes that node, which a() returns.
 */
package SolriRex;

import java.util.Vector;

public class FeedEntry extends iia {
	private int depth = 0;
	private int level = 0;
	private int save = 0;
	private int rollbackL = 0;
	
	public int col = -1;

	protected mha node = null;
		
	private mha parent = null;
	
	public boolean empty = true;
	
	private String text = "";
	private Vector data = new Vector();
	
	public FeedEntry () {
		this (null, null, -1, "");
	}

	
	public FeedEntry (mha aNode, mha aParent, int aIndex,String aText) {
		if (aNode == null) 
			aNode = new mha(aParent, "", "entry", "", "entry", new Vector(), new Vector(), -1, -1);
		node = aNode;
		parent = aParent;
		col = aIndex;
		// empty stays true only for zero-length text; a null text would throw here.
		if (aText.length() > 0)
			empty = false;
		text = aText;
	}
	
	
	
	
	
	public mha a () {
		return node;
	}
	
	
	
	public Object clone() throws CloneNotSupportedException{
	    return super.clone();
	}
	

}
