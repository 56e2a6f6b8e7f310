/*
 * A pipeline step whose behavior is picked by kind: 0 fetches a list of assets plus the index
 * page, 1 fetches one URL, and any other value creates a fresh WebState. Null input gives
 * MissingInput for both fetch kinds.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

import com.pollfish.internal.p_2;

public final class ChainedStep extends androidx.work.i_2 {
	public final int kind;
	public final Object payload;

	public ChainedStep(Object holder, int n) {
		super();
		this.kind = n;
		this.payload = holder;
	}

	@Override
	public final Observable g(Object arg) {
		Observable observable;
		switch (kind) {
			case 0:
				// 목록에 index.html을 더해 Asset들을 받아온다.
				List list = (List)arg;
				if (list == null) {
					observable = Observable.ErrorKind.MissingInput.INSTANCE;
				} else {
					androidx.appcompat.widget.j_2 holder = (androidx.appcompat.widget.j_2)payload;
					// Copies the incoming list so the caller's list is not changed; with two
					// assets in, three are fetched, with the index page last.
					ArrayList arrayList = new ArrayList();
					arrayList.addAll(list);
					arrayList.add(new Asset("/index.html", "", p_2.WEB_ASSET));
					observable = ((RequestSource)holder.k).fetchAssets(arrayList);
				}
				break;

			case 1:
				// URL로 받아온다.
				String url = (String)arg;
				if (url != null) {
					observable = ((RequestSource)((androidx.appcompat.widget.j_2)payload).k).fetchByUrl(url);
					// A null result from fetchByUrl is also reported as MissingInput.
					if (observable == null)
						observable = Observable.ErrorKind.MissingInput.INSTANCE;
				} else {
					observable = Observable.ErrorKind.MissingInput.INSTANCE;
				}
				break;

			default:
				// Lifecycle2에서 새 상태를 만든다.
				Lifecycle2 lifecycle2 = (Lifecycle2)payload;
				observable = new Observable.Success<WebState>(lifecycle2.createState());
				break;
		}

		return observable;
	}
}
