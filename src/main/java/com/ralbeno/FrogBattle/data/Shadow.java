package com.ralbeno.FrogBattle.data;

/**
 * One line of the "shadows" asset: picture name and tile counts for the hand and leg strike
 * coordinates. Values are fixed at construction.
 */
public class Shadow {
	private String shadowPic; //название картинки с тенью
	private int handStrkX; //кол-во тайлов координаты x удара рукой
	private int handStrkY; //кол-во тайлов координаты y удара рукой
	private int legStrkX; //кол-во тайлов координаты x удара ногой
	private int legStrkY; //кол-во тайлов координаты y удара ногой
	
	public Shadow(String shadowPic, int handStrkX, int handStrkY, int legStrkX, int legStrkY) {
		this.shadowPic = shadowPic;
		this.handStrkX = handStrkX;
		this.handStrkY = handStrkY;
		this.legStrkX = legStrkX;
		this.legStrkY = legStrkY;
	}

	public String getShadowPic() {
		return shadowPic;
	}

	public int getHandStrkX() {
		return handStrkX;
	}

	public int getHandStrkY() {
		return handStrkY;
	}

	public int getLegStrkX() {
		return legStrkX;
	}

	public int getLegStrkY() {
		return legStrkY;
	}
}
