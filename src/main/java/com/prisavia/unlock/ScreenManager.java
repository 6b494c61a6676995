/*
 * Owns the current screen and switches screens either at once or through a Transition. A switch
 * with a transition captures the old screen into fromBuffer, disposes it and starts the new one.
 * Each later d() call renders the new screen into toBuffer and has the transition draw both
 * buffers until elapsed time reaches its duration. The other a_2 methods forward to onPause,
 * onResume, updateScreenSize or dispose.
 */
package com.prisavia.unlock;

import com.game.app.engine.transition.Transition;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public abstract class ScreenManager implements a_2{
    private BaseScreen currentScreen;
    private static boolean transitionsEnabled = true;
    private Transition transition;
    private float progress;
    private SpriteBatch batch;
    private FrameBuffer fromBuffer;
    private FrameBuffer toBuffer;
    private boolean transitionDone;

    public final void setScreen(BaseScreen screen) {
        this.setScreenWithTransition(screen, null);
    }

    public final void setScreenWithTransition(BaseScreen screen, Transition transition) {
    	// Every switch, with or without a transition, first detaches the hero's parts and requests
    	// a garbage collection.
    	if (EffectManager.getHero() != null) {
    		EffectManager.getHero().detachParts();
    	}
    	
        System.gc();			//切换场景主动垃圾回收
        screen.director = this;
        
        //不允许并没有动画参数传进来时默认都无动画
        if(!transitionsEnabled || transition == null) {
        	// With no current screen, as on the first call, nothing is disposed.
        	if(this.currentScreen != null) {
        		this.currentScreen.dispose();
        		StageManager.disposeScreens();
        	}

            this.currentScreen = screen;
            this.currentScreen.init();
            this.transitionDone = true;
        } else {
        	//以下为具体的动画过渡的实现部分
            int width = Gdx.graphics.g();
            int height = Gdx.graphics.f();
            this.transitionDone = false;
            // The batch and both buffers are made once, sized from Gdx.graphics.g() and f() at the
            // first transition; later transitions reuse them at that size.
            if(this.batch == null) {
                this.batch = new SpriteBatch((byte)(0));
                this.fromBuffer = new FrameBuffer(Pixmap.Format.RGB565, width, height);
                this.toBuffer = new FrameBuffer(Pixmap.Format.RGB565, width, height);
            }

            if(this.currentScreen != null) {
                // The old screen must be drawn into fromBuffer before dispose and disposeScreens
                // tear it down; that capture is the transition's first texture.
                this.fromBuffer.d();		//绑定fromBuffer帧缓存, 即下次画面会画到fromBuffer帧缓存中
                this.currentScreen.onFrame();
                StageManager.renderStage();	//渲染当前跳出场景的画面, 后续用于帧动画的渲染
                FrameBuffer.e();
                this.currentScreen.dispose();
                StageManager.disposeScreens();
            }

            this.currentScreen = screen;
            this.currentScreen.init();
            BaseScreen.updateScreenSize();
            this.transition = transition;
            this.progress = 0.0F;
        }

    }

    @Override
    public final void c() {
        if(this.currentScreen != null) {
            this.currentScreen.onPause();
        }
    }

    @Override
    public final void e() {
        if(this.currentScreen != null) {
            BaseScreen.updateScreenSize();
        }
    }

    @Override
    public final void f() {
        if(this.currentScreen != null) {
            this.currentScreen.onResume();
        }

    }

    @Override
    public void b() {
        if(this.currentScreen != null) {
            this.currentScreen.dispose();
            StageManager.disposeScreens();
        }

        // The transition resources exist only after a transition has run; batch is set back to
        // null so a later transition builds them again.
        if(this.batch != null) {
           	this.fromBuffer.a();
           	this.currentScreen = null;
           	this.toBuffer.a();
           	this.batch.a();
           	this.batch = null;
        }

    }

    @Override
    public final void d() {
        if(this.transitionDone || !transitionsEnabled || this.transition == null) {
            this.currentScreen.onFrame();
            StageManager.renderStage();
        } else {
            // The step is the smaller of stage time and delta, and progress is capped at duration:
            // with duration 0.5 and steps of 0.02, the tenth frame gives progress 0.2 and alpha
            // 0.4.
            float deltaTime = Math.min(StageManager.getStageTime(), StageManager.getDelta());
            float duration = this.transition.duration;
            this.progress = Math.min(deltaTime + this.progress, duration);
            if(this.progress >= duration) {
                this.transition = null;
                this.transitionDone = true;
            } else {
            	// 动画中则渲染from 与 to场景画面
                this.toBuffer.d();
                this.currentScreen.onFrame();
                StageManager.renderStage();
                FrameBuffer.e();
                // alpha stays in [0, 1), since this branch runs only while progress is below
                // duration.
                float alpha = this.progress / duration;
                this.transition.render(this.batch, this.fromBuffer.f(), this.toBuffer.f(), alpha);
            }
        }

    }
}
