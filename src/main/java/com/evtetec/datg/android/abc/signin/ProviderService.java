/*
 * Declares two RxJava Single sources of sign-in options: one emits a list of ProviderItem, the
 * other a list of DistributorItem.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.signin.models.DistributorItem;
import com.evtetec.datg.android.abc.signin.models.ProviderItem;

import io.reactivex.Single;

import java.util.List;

public interface ProviderService {

    Single<List<ProviderItem>> getMainProviderItems();

    Single<List<DistributorItem>> getMoreProviderItems();

}
