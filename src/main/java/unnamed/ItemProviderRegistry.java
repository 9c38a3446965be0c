/*
 * Maps each item type to the first ItemProvider registered for it, keyed by getItemType in a
 * SparseArray; getProviders returns that same array, not a copy.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 用于注册和管理不同类型的ItemProvider的注册表
 * 提供了一种机制来注册和检索不同类型的条目提供者
 */
public class ItemProviderRegistry {
  /**
   * 存储不同类型ItemProvider的稀疏数组
   * 键为itemType，值为对应的ItemProvider实例
   */
  private SparseArray<ItemProvider> providers = new SparseArray<>();

  /**
   * 获取所有已注册的ItemProvider集合
   * @return 返回存储ItemProvider的稀疏数组
   */
  public SparseArray<ItemProvider> getProviders() {
    return providers;
  }

  /**
   * 注册一个新的ItemProvider
   * 如果该类型的Provider已经存在，则不会覆盖
   * @param provider 要注册的ItemProvider实例
   * @throws ProviderRegistrationException 当provider为null时抛出
   */
  public void register(ItemProvider provider) {
    // 检查provider是否为null
    if (provider == null) {
      throw new ProviderRegistrationException("ItemProvider can not be null");
    }
    // 获取provider的类型
    int itemType = provider.getItemType();
    // 只有当该类型的provider不存在时才进行注册
    if (providers.get(itemType) == null) {
      // Example: registering A and then B, both of type 3, leaves A under key 3.
      providers.put(itemType, provider);
    }
  }
}
