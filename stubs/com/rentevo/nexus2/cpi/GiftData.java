/* Stand-in for the offerwall's state: no server enables the offerwall here. */
package com.rentevo.nexus2.cpi;

public class GiftData {

	public static boolean isOfferwallEnabled = false;
}
