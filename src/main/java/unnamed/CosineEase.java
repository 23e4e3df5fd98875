/*
 * Easing curve that is flat at both ends, for example 0 maps to 0, 0.5 to 0.5 and 1 to 1.
 */
package unnamed;

/**
 * 余弦曲线缓动，输入 0 到 1 平滑映射为 0 到 1
 */
public class CosineEase implements Easing {
	@Override
	public float getInterpolation(float input) {
		return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
	}
}
