/*
 * Writes an Atom feed on top of ev: the constructor builds two qha buffers over the connection and
 * calls b(), which resets the entry state and points both buffers at the Atom namespace. When the
 * controller is an npa it becomes the listener, and the callback methods forward progress and
 * error reports to it; without one they do nothing.
 */
package SolriRex;

import java.util.Vector;

public class AtomFeedWriter extends ev {

	
	private static final byte[] bom = {(byte)0xef, (byte) 0xbb, (byte)0xbf};
	private static String xmlnsPrefix =  "xmlns" ;
	
	private Vector items = new Vector();
	
	
	private  ho helper = new ho();


	private FeedEntryList entries = null;
	
	private FeedEntry entry = new FeedEntry();
	
	private byte[] bytes = bC;
	
  protected qha bufferA = null;
	 
  protected qha bufferB = null;
	 
	private String tag = "";
	private String idValue = "";
	private String summary = "";
	private String title = "";
	
	private int maxEntries = -1;	
	private npa listener = null;
	
	
	/**
	 * The listener is taken first, and both buffers are built before b() because b() calls methods
	 * on them. An exception from b() is dropped here, so construction still completes.
	 */
	public AtomFeedWriter(Object controller,Object connection) { 
		super (controller, connection);
		
		if (controller instanceof npa)
			listener = (npa) controller;		
		
		b (0L);
		bufferA = new qha(this,connection);
		bufferB = new qha(this,connection);
		
		bX.t("UTF-8");
		
		try {
			b();
		} catch (vla ex) {
		}
		
	}
	
	public void a_(boolean nulling) {
		if (bufferA != null)
			bufferA.dM();
		if (bufferA != null)
			bufferB.dM();
		super.a_(nulling);
	}
	
	
	/**
	 * Each call gives a fresh ho's a() node to a new FeedEntryList, so later entries are mirrored
	 * into that node, and the gathered items are cleared.
	 */
	public void b () throws vla {
		helper = new ho();
		entries = new FeedEntryList(helper.a());
		entry = new FeedEntry();		
		bytes = bC;
		items.clear();
		bufferA.S_();
		bufferA.B(true);
		bufferB.S_();
		bufferB.B(true);

		
		bufferA.L("http://www.w3.org/2005/Atom");
		bufferB.L("http://www.w3.org/2005/Atom");
		
	}
	
	public void e_(String aTitle) {
		title = aTitle;
	}
	
	public String q_ () {
		 return title;
	}
	
	public void g_(String aSummary) {
		summary = sla.b(aSummary);
	}
	
	public String d_ () {
		return summary;
	}
	
	
	public void j_(String aidValue) {
		idValue= aidValue;
	}
	
	public void f(String atag) {
		tag = atag;
	}
	
	
	/**
	 * For MaxEntries, when property.c() is true the limit is returned as text (-1 until set);
	 * otherwise it is set from property.h() and "" returned. Other properties go to ev.
	 */
	protected String a (pja property) throws vla {
		if (property.a("MaxEntries")) {
			if (property.c())
				return "" + maxEntries;
			else 
				maxEntries = property.h();
				
				return "";
			
		}
		return super.a(property);
  	}
	
	
	
	public void b (int lines, String entryName) {
		if (listener != null) {
			listener.a (lines, entryName);
		}
	}
	
	public void a(String feedURL, int curLines, String entryName, String tag) {
		if (listener != null) {
			listener.a(feedURL, curLines, entryName);
		}
	}
	
	public void c (int lines, String allItems) {
		super.c (lines, allItems);
		if (listener != null) {
			listener.b (lines, allItems);
		}
	}
	
	public void h (int count) {
	if (listener != null) 
		listener.b(count);
	}
	
	/**
	 * total must be a valid index into aJ whenever a listener is set, since aJ[total].a(open) is
	 * evaluated for the call.
	 */
	public void a(int total, long open, byte[] data) {
		if (listener != null)
			listener.a (total, open, aJ[total].a(open), data);
	}
	
	
	public void g(int total)  {
	if (listener != null) 
		listener.a(total);
	}
	

	public void a(int rows, String original) {
		if (listener != null) 
			listener.c(rows, original);
	}
	

	public void a(String tableName, String colName) {
		if (listener != null)  {
			listener.a (tableName, colName);
		}
	}
    
  public void a(String tableName, boolean[] keys) {
    if (listener != null)  {
      listener.a (tableName, keys);
    }
  }
	
	public void a(String message, String detailURL, String imageURL, String title, String description, boolean strict ) {
		if (listener != null) {
			listener.a (message, detailURL, imageURL, title, description, strict );
		}
	}
	
	
	public void a(String message,int severity, String detailURL) {
		if (listener != null) 
			listener.b (message, severity, detailURL);
		
	}
	
	public void a(int severity, String message, String detailURL) {
		if (listener != null) {
			listener.a (severity, message, detailURL);
		}
	}
	
	
}
