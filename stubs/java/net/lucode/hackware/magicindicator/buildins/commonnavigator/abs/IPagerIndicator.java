// Stand-in for IPagerIndicator (MagicIndicator, not served by any registry here): an indicator drawn under the tabs, shown when it is a view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
