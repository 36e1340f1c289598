/*
 * Starts MainActivity against the test server, waits for data, prints the page titles, the search
 * text and the first page's apps, then draws the window into a PNG file.
 */
package apk.appvn.market;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.ListFragment;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): MainActivity under Robolectric against the store server stand-in. It prints
 * what the screen shows and saves its picture as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends StoreTest {
	@Test
	public void showMainScreen() throws Exception {
		final MainActivity activity = start();
		final ListFragment firstPage = (ListFragment) activity.pagerAdapter.getItem(0);
		// Both conditions must hold before printing, because the list and the prefill come from
		// separate fetches.
		await(() -> firstPage.getListAdapter() != null && activity.searchEdit.length() > 0);
		for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
			System.out.println("page " + i + ": " + activity.pagerAdapter.getPageTitle(i));
		}
		System.out.println("search text: " + activity.searchEdit.getText());
		for (int i = 0; i < firstPage.getListAdapter().getCount(); i++) {
			System.out.println("app: " + firstPage.getListAdapter().getItem(i));
		}
		View screen = activity.getWindow().getDecorView();
		// The class's NATIVE graphics mode lets draw produce real pixels in this bitmap.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// PNG is lossless, so the quality of 100 has no effect; the target directory must already
		// exist or FileOutputStream throws.
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
		System.out.println("picture: target/main-screen.png");
	}
}
