/*
 * Holds two int constants, above every value in ResourceIdsB, in a final class.
 */
package app.resources;

public final class ResourceIdsC {
	public static final int ResourceLowerA = 2131886656;
	public static final int ResourceLowerB = 2131886966;
	
	private ResourceIdsC(){
		
	}
	
}
