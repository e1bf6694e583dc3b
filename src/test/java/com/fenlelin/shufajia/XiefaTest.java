/*
 * Tests the writing screen. Before each test, open() builds a fresh XiefaActivity and keeps the
 * character grid, the small preview and the big character view. cell() renders a cell through the
 * adapter itself, so positions off screen work too, and tap() clicks a position with no view. The
 * tests cover the 6763-character list, search that shows traditional forms, strokes and the clear
 * button, hiding the big character, guide-line images and the back transition.
 */
package com.fenlelin.shufajia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenlelin.shufajia.util.TuyaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiefaTest {

	private XiefaActivity xiefa;
	private GridView grid;
	private TextView preview;
	private TextView big;

	@Before
	public void open() {
		xiefa = Robolectric.setupActivity(XiefaActivity.class);
		grid = (GridView) xiefa.findViewById(R.id.zitiao);
		preview = (TextView) xiefa.findViewById(R.id.xianshikuang);
		big = (TextView) xiefa.findViewById(R.id.dazikuang);
	}

	private String cell(int position) {
		ListAdapter adapter = grid.getAdapter();
		View view = adapter.getView(position, null, grid);
		return ((TextView) view.findViewById(R.id.tv_gridview)).getText().toString();
	}

	private void tap(int position) {
		grid.performItemClick(null, position, position);
	}

	@Test
	public void gridHoldsTheFullListAndATapShowsTheCharacter() {
		// The full list is expected to have 6763 entries, from 啊 first to 齄 last.
		assertEquals(6763, grid.getCount());
		assertEquals("啊", cell(0));
		assertEquals("齄", cell(6762));
		tap(1);
		assertEquals("阿", preview.getText().toString());
		assertEquals("阿", big.getText().toString());
		// The big character must use a typeface other than the default, and the preview must use
		// the same one.
		assertNotEquals(Typeface.DEFAULT, big.getTypeface());
		assertEquals(big.getTypeface(), preview.getTypeface());
	}

	@Test
	public void searchShowsTraditionalCharactersAndEmptyTextRestoresTheList() {
		EditText field = (EditText) xiefa.findViewById(R.id.shurulan);
		// Space-separated input gives one cell per character; 书 must appear as 書 while 法 stays the
		// same, and tapping shows the form in the cell.
		field.setText("书 法");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(2, grid.getCount());
		assertEquals("書", cell(0));
		assertEquals("法", cell(1));
		tap(0);
		assertEquals("書", preview.getText().toString());
		assertEquals("書", big.getText().toString());

		// Empty text followed by Done must bring back all 6763 characters.
		field.setText("");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(6763, grid.getCount());
	}

	@Test
	public void strokesDrawOverTheBigCharacterAndClearWipesThem() {
		ViewGroup box = (ViewGroup) xiefa.findViewById(R.id.rl_dazikuang);
		// The board is expected to be the last child of rl_dazikuang, drawn above the big
		// character.
		TuyaView board = (TuyaView) box.getChildAt(box.getChildCount() - 1);
		// Layout gives the board 200 by 200 bounds so pixel() can size its bitmap from them.
		board.layout(0, 0, 200, 200);
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 180, 100, 0));
		// The stroke runs along y = 100 from x = 20 through 100 to 180, so (60, 100) lies on it;
		// (60, 20) is 80 px away, far outside the 12-px width.
		assertEquals(Color.BLACK, pixel(board, 60, 100));
		assertEquals(Color.TRANSPARENT, pixel(board, 60, 20));

		xiefa.findViewById(R.id.bt_clear).performClick();
		// After the clear button, the committed stroke must be gone from the board.
		assertEquals(Color.TRANSPARENT, pixel(board, 60, 100));
	}

	private static int pixel(View view, int x, int y) {
		// Drawing into a new transparent bitmap means any colour read back comes from the board
		// alone.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	@Test
	public void visibleButtonTogglesTheBigCharacter() {
		View visible = xiefa.findViewById(R.id.bt_visible);
		visible.performClick();
		assertEquals(View.INVISIBLE, big.getVisibility());
		visible.performClick();
		assertEquals(View.VISIBLE, big.getVisibility());
	}

	@Test
	public void guideLineBoxesSetTheBoardImage() {
		ImageView guide = (ImageView) xiefa.findViewById(R.id.iv_xiefa_mizixian);
		// Each row pairs a box id with the drawable the guide image must show after that box is
		// clicked.
		int[][] styles = { { R.id.rl_jingzi, R.drawable.android_shuban_xiefa_jingzixian2x },
				{ R.id.rl_shizi, R.drawable.android_shuban_xiefa_shizixian2x },
				{ R.id.rl_mizi, R.drawable.android_shuban_xiefa_mizixian2x } };
		for (int[] style : styles) {
			xiefa.findViewById(style[0]).performClick();
			assertNotNull(guide.getDrawable());
			assertEquals(style[1], shadowOf(guide.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backFinishesWithTheBackSlide() {
		// The back key must be handled, finish the screen, and set back_in_to_left and
		// back_out_from_right as the transition.
		assertTrue(xiefa.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(xiefa.isFinishing());
		assertEquals(R.anim.back_in_to_left, shadowOf(xiefa).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.back_out_from_right, shadowOf(xiefa).getPendingTransitionExitAnimationResourceId());
	}
}
