/*
 * Fixed set of six draw layers, indexed 0 to 5 from BOTTOM to TOP, each with Touchable.enabled.
 * attachGroup binds a layer to its ToggleGroup, passes the label and touchable to it, and sets the
 * comparator that getComparator returns. Both getters return null before attachGroup.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Comparator;

public final class RenderLayer {
	public static final RenderLayer BOTTOM = new RenderLayer(0, "bottom", Touchable.enabled);
	public static final RenderLayer MAP = new RenderLayer(1, "map", Touchable.enabled);
	public static final RenderLayer SPRITE = new RenderLayer(2, "sprite", Touchable.enabled);
	public static final RenderLayer EFFECT = new RenderLayer(3, "effect", Touchable.enabled);
	public static final RenderLayer UI = new RenderLayer(4, "ui", Touchable.enabled);
	public static final RenderLayer TOP = new RenderLayer(5, "top", Touchable.enabled);
	private static final RenderLayer[] layers = { BOTTOM, MAP, SPRITE, EFFECT, UI, TOP };
	int index;
	private String label;
	private Touchable touchable;
	private Comparator comparator;
	private ToggleGroup group;
    
    private RenderLayer(int index, String label, Touchable touchable) {
    	this.index = index;
    	this.label = label;
    	this.touchable = touchable;
    }
    
    /**
     * Returns a copy, so a caller changing the array does not change the layer order.
     */
    public static RenderLayer[] values() {
        RenderLayer[] source = layers;
        int count = source.length;
        RenderLayer[] copy = new RenderLayer[count];
        System.arraycopy(source, 0, copy, 0, count);
        return copy;
    }
    
    public final void attachGroup(ToggleGroup group) {
    	this.group = group;
    	this.group.a(this.label);
    	this.group.a(this.touchable);
    	Comparator layerComparator = new LayerComparator(this);
    	// 目前所有层都不使用排序
    	switch(this.index) {
    	case 0:
    	case 1:
    	case 2:
    	case 3:
    	case 4:
    	case 5:
    	   layerComparator = null;
    		break;
    	}

    	this.comparator = layerComparator;
    }
    
    public final Comparator getComparator() {
    	return this.comparator;
    }
    
    public final ToggleGroup getGroup() {
    	return this.group;
    }
}
