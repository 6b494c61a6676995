// Stand-in for part of libGDX: SequenceAction (real name of q, which runs its children one after another).
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends com.badlogic.gdx.scenes.scene2d.a.q {
}
