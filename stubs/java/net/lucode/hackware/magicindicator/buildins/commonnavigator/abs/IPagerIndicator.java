// Stand-in for MagicIndicator's IPagerIndicator: the type of an optional indicator view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
