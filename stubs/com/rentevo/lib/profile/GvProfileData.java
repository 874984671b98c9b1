/* Replacement of the publisher SDK's profile: the gid, sale code and company given as
 * <meta-data> in the manifest. */
package com.rentevo.lib.profile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GvProfileData {

	private static Bundle data = new Bundle();

	public static void load(Context context) {
		try {
			data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			data = new Bundle();
		}
	}

	public static String getGid() {
		return data.getString("gv_gid");
	}

	public static String getSale_cd() {
		return data.getString("gv_sale_cd");
	}

	public static String getCompany() {
		return data.getString("gv_company");
	}
}
