package com.valrotia.renewableenergycalculators;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app's launcher activity under Robolectric, prints the rows that the start screen
 * lists and writes a picture of the screen to target/start-screen.png. Run it with
 * mvn test -Dtest=StartApp; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        menu activity = Robolectric.setupActivity(menu.class);
        ListView list = activity.findViewById(R.id.menuList);
        ListAdapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, list);
            System.out.println(((TextView) row.findViewById(R.id.menuTitle)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.menuDescription)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must be laid out by
        // now.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in native graphics mode.
        screen.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the start screen: " + file.getAbsolutePath());
    }
}
