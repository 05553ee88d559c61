// Stand-in for the engine's OpenGL render view: a plain View that runs the engine's frames and
// draws the entities on a Canvas (sprites as solid rectangles in their frame colour with their
// region's label for that frame, texts with their font); no GL.
package com.galvolio.lib.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvolio.lib.engine.Engine;
import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.res.RegionRes;

public class RenderSurfaceView extends View {

	/** Milliseconds between frames. */
	public static final long FRAME_MS = 16;

	private Engine mEngine;
	private IRendererListener mRendererListener;
	private boolean mSurfaceReported;
	private long mLastFrameTime;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			RenderSurfaceView.this.mEngine.onUpdate((now - RenderSurfaceView.this.mLastFrameTime) / 1000f);
			RenderSurfaceView.this.mLastFrameTime = now;
			RenderSurfaceView.this.invalidate();
			RenderSurfaceView.this.postDelayed(this, FRAME_MS);
		}
	};

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!this.mSurfaceReported) {
			this.mSurfaceReported = true;
			this.mRendererListener.onSurfaceCreated();
		}
		this.onResume();
	}

	@Override
	protected void onDetachedFromWindow() {
		this.onPause();
		super.onDetachedFromWindow();
	}

	/** Stops the frames, as while the activity is paused. */
	public void onPause() {
		this.removeCallbacks(this.mFrame);
	}

	/** Runs the frames again once the view is attached, counting the time from now. */
	public void onResume() {
		this.removeCallbacks(this.mFrame);
		if (this.isAttachedToWindow()) {
			this.mLastFrameTime = SystemClock.uptimeMillis();
			this.postDelayed(this.mFrame, FRAME_MS);
		}
	}

	private float designWidth() {
		return this.mEngine.getEngineOptions().getWidth();
	}

	private float designHeight() {
		return this.mEngine.getEngineOptions().getHeight();
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		SceneGroup sceneGroup = this.mEngine.getSceneGroup();
		if (sceneGroup == null || this.getWidth() == 0) {
			return;
		}
		pCanvas.save();
		pCanvas.scale(this.getWidth() / this.designWidth(), this.getHeight() / this.designHeight());
		this.draw(pCanvas, sceneGroup, 1);
		pCanvas.restore();
	}

	private void draw(Canvas pCanvas, Entity pEntity, float pParentAlpha) {
		if (!pEntity.isVisible()) {
			return;
		}
		float alpha = pParentAlpha * pEntity.getAlpha();
		pCanvas.save();
		pCanvas.translate(pEntity.getX(), pEntity.getY());
		pCanvas.scale(pEntity.getScaleX(), pEntity.getScaleY(), pEntity.getScaleCenterX(), pEntity.getScaleCenterY());
		if (pEntity instanceof AnimatedSprite) {
			AnimatedSprite sprite = (AnimatedSprite) pEntity;
			RegionRes.Region region = sprite.getRegion();
			boolean dimmed = sprite instanceof ButtonSprite && !((ButtonSprite) sprite).isEnabled();
			this.mPaint.setTypeface(null);
			int color = region.getColor(sprite.getCurrentTileIndex());
			this.mPaint.setColor(color);
			this.mPaint.setAlpha((int) (Color.alpha(color) * alpha * (dimmed ? 0.4f : 1f)));
			pCanvas.drawRect(0, 0, sprite.getWidth(), sprite.getHeight(), this.mPaint);
			String label = region.getLabel(sprite.getCurrentTileIndex());
			if (label != null) {
				this.mPaint.setColor(region.labelColor);
				this.mPaint.setAlpha((int) (255 * alpha));
				this.mPaint.setTextAlign(Paint.Align.CENTER);
				this.mPaint.setTextSize(Math.min(sprite.getHeight() / 2, 1.6f * sprite.getWidth() / Math.max(1, label.length())));
				float middle = region.labelY * sprite.getHeight() / region.height;
				pCanvas.drawText(label, sprite.getWidth() / 2, middle + this.mPaint.getTextSize() / 3, this.mPaint);
				this.mPaint.setTextAlign(Paint.Align.LEFT);
			}
		} else if (pEntity instanceof Text) {
			Text text = (Text) pEntity;
			Paint paint = text.getFont().newPaint();
			paint.setColor(Color.argb(alpha, text.getRed(), text.getGreen(), text.getBlue()));
			pCanvas.drawText(text.getText().toString(), 0, -paint.getFontMetrics().ascent, paint);
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			IEntity child = pEntity.getChildByIndex(i);
			this.draw(pCanvas, (Entity) child, alpha);
		}
		pCanvas.restore();
	}

	/** Hands the engine the touch in design coordinates. */
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		this.mEngine.onTouch(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * this.designWidth() / this.getWidth(),
				pEvent.getY() * this.designHeight() / this.getHeight()));
		return true;
	}

	/** Told once, when the view is first attached, that drawing can start. */
	public interface IRendererListener {

		void onSurfaceCreated();
	}
}
