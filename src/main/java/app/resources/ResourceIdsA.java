/*
 * Holds four ascending int constants in a final class whose only constructor is private.
 */
package app.resources;

public final class ResourceIdsA {
	public static final int ResourceLowerA = 2131230988;
	public static final int ResourceLowerB = 2131231027;
	public static final int ResourceLowerC = 2131231188;
	public static final int ResourceLowerD = 2131231189;
	
	
	private ResourceIdsA(){
		
	}
}
