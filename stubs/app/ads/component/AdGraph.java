// Stand-in for the ad SDK's internal Dagger graph: the obfuscated factories, providers, modules and
// holders that AdsComponent and AppComponent wire, and the signal helpers beside them. The ad SDK is
// not served here and is not rebuilt. Every graph class is a Node that keeps what it was built from
// and answers get() with itself; the Dagger runtime pieces (scoped, instance, delegate, set and map
// providers) keep Dagger's meaning, and the three top factories build the objects that the
// components' getters hand out.
package app.ads.component;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

interface Binding {
    Object get();
}

interface Provider extends Binding {
}

interface BindingFactory extends Binding {
}

interface MapSource extends Provider {
}

interface SignalContributor {
    void contribute(Object target);
}

interface PendingResult extends Future<Object> {
}

interface SignalRequest {
    void fail(String message) throws RemoteException;
}

interface ValueEntry {
    Object value();

    Metadata metadata();
}

abstract class BaseAdsComponent {
    abstract AdManager adManager();

    abstract AdLoader adLoader();

    abstract RequestComponent newRequestComponent(RequestParams params, RequestCallbacks callbacks);
}

abstract class BaseAdComponent {
    abstract Coordinator coordinator();

    abstract RequestComponent requestComponent();

    abstract RenderingComponent renderingComponent();

    abstract ServingComponent servingComponent();
}

/** Dagger's DoubleCheck: builds its value from the factory on the first get only. */
class ScopedProvider extends Node {
    private Object value;
    private boolean built;

    ScopedProvider(Object factory) {
        super(factory);
    }

    /**
     * This always wraps the factory, unlike Dagger's DoubleCheck.provider, which returns a
     * provider that is already a DoubleCheck as it is.
     */
    static Provider of(Object factory) {
        return new ScopedProvider(factory);
    }

    @Override
    public synchronized Object get() {
        // Unlike Dagger's DoubleCheck, this holds the lock on every call, keeps the factory after
        // building, and has no check for a recursive call that returns a different value.
        if (!built) {
            value = ((Binding) dependencies[0]).get();
            built = true;
        }
        return value;
    }
}

final class MemoizedBinding extends ScopedProvider {
    MemoizedBinding(Object factory) {
        super(factory);
    }

    static Provider of(Object factory) {
        return new MemoizedBinding(factory);
    }
}

/** Dagger's InstanceFactory: answers with the instance it was given. */
final class InstanceProvider extends Node {
    InstanceProvider(Object instance) {
        super(instance);
    }

    static Object of(Object instance) {
        return new InstanceProvider(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    static Object ofNullable(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return dependencies[0];
    }
}

/** Dagger's DelegateFactory: answers through the binding set on it later, which closes a cycle. */
final class DelegateBinding extends Node {
    private Binding delegate;

    /**
     * Unlike Dagger's DelegateFactory.setDelegate, which throws NullPointerException for a null
     * delegate and IllegalStateException when one is already set, this takes null and replaces any
     * earlier delegate without complaint.
     */
    static void setDelegate(DelegateBinding holder, Binding delegate) {
        holder.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("No delegate set");
        }
        return delegate.get();
    }
}

/** A set of bindings, given as single items and as whole collections; answers with all of them. */
final class SetBinding extends Node {
    static int defaultSize;

    SetBinding(List items, List extras) {
        super(items, extras);
    }

    @Override
    public Set get() {
        // The set holds the listed objects themselves, not what their get() returns, and it stays
        // modifiable. Dagger's SetFactory instead calls each provider, adds each element of each
        // collection provider's result, rejects nulls and returns an unmodifiable set.
        Set set = new LinkedHashSet((List) dependencies[0]);
        set.addAll((List) dependencies[1]);
        return set;
    }
}

final class SetProviderBuilder {
    private final List<Object> items;

    SetProviderBuilder(int individualCount, int collectionCount) {
        items = new ArrayList<>(individualCount + collectionCount);
    }

    /**
     * Unlike Dagger's SetFactory.Builder, which has separate addProvider and addCollectionProvider
     * calls, this puts every provider into one list; the two constructor counts only size that
     * list.
     */
    SetProviderBuilder add(Object provider) {
        items.add(provider);
        return this;
    }

    SetProvider build() {
        return new SetProvider(items);
    }
}

final class MapProviderBuilder {
    private final Map<String, Object> map;

    MapProviderBuilder(int size) {
        map = new LinkedHashMap<>(size);
    }

    /**
     * Neither key nor provider is checked for null here, unlike Dagger's map provider builder,
     * which throws NullPointerException for either.
     */
    MapProviderBuilder put(String key, Object provider) {
        map.put(key, provider);
        return this;
    }

    MapProvider build() {
        return new MapProvider(map);
    }
}

class AbstractMapBinding extends Node {
    final Map contributions;

    AbstractMapBinding(Map contributions) {
        super(contributions);
        this.contributions = contributions;
    }
}

class ContextBinding extends Node {
    ContextBinding(Context context) {
        super(context);
    }

    Context context() {
        return (Context) dependencies[0];
    }
}

final class AdManagerFactory extends Node {
    AdManagerFactory(Object... d) {
        super(d);
    }

    @Override
    public Object get() {
        return new AdManager(dependencies);
    }
}

final class AdLoaderFactory extends Node {
    AdLoaderFactory(Object... d) {
        super(d);
    }

    @Override
    public Object get() {
        return new AdLoader(dependencies);
    }
}

final class CoordinatorFactory extends Node {
    CoordinatorFactory(Object... d) {
        super(d);
    }

    @Override
    public Object get() {
        return new Coordinator(dependencies);
    }
}

class RequestComponent extends Node {
    RequestComponent(Object... d) {
        super(d);
    }
}

final class RequestComponentImpl extends RequestComponent {
    RequestComponentImpl(Object... d) {
        super(d);
    }
}

/** AdsComponent's parent component, with the bindings AdsComponent reads from it. */
final class ParentComponent {
    final Node adIdProvider = new Node(), adapterRegistryProvider = new Node(), adapterSettings = new Node(),
            appContext = new Node(), appSetIdProvider = new Node(), auctionProvider = new Node(),
            bidderProvider = new Node(), browserProvider = new Node(), cacheSettings = new Node(),
            cacheStoreProvider = new Node(), configFlags = new Node(), consentStateProvider = new Node(),
            cookieManagerProvider = new Node(), deviceStateProvider = new Node(),
            diskCacheProvider = new Node(), eventBusProvider = new Node(), executorProvider = new Node(),
            flagFactory = new Node(), listenerRegistryProvider = new Node(),
            localizationController = new Node(), locationProvider = new Node(),
            mainThreadProvider = new Node(), measurementSettings = new Node(),
            mediationProvider = new Node(), networkProvider = new Node(), persistenceProvider = new Node(),
            preferencesProvider = new Node(), privacyController = new Node(),
            renderQueueProvider = new Node(), reporterProvider = new Node(), requestSettings = new Node(),
            sdkVersionProvider = new Node(), settingsInstance = new Node(),
            signalFactoryProvider = new Node(), storageProvider = new Node(), storageSettings = new Node(),
            threadPoolProvider = new Node(), timeProvider = new Node(), trackerProvider = new Node(),
            userAgentProvider = new Node();
}

final class AppModule {
    final Node cacheLoaderBinding = new Node(), configBinding = new Node(), fileCacheBinding = new Node(),
            handlerBinding = new Node(), networkBinding = new Node(), pingBinding = new Node(),
            rateBinding = new Node(), requestSetBinding = new Node(), retryBinding = new Node(),
            storeBinding = new Node(), workBinding = new Node();
    final SchedulerSource schedulerSource = new SchedulerSource();
    final DnsResolverFactory sslBinding = new DnsResolverFactory();
    final HostnameFactory hostnameBinding = new HostnameFactory();
    final DataStoreSource dataStoreSource = new DataStoreSource();
    final ContextBinding contextBinding;

    AppModule(Context context) {
        contextBinding = new ContextBinding(context);
    }
}

final class ConfigModule {
    final Node batchBinding = new Node(), batchSetEntry = new Node(), certSetEntry = new Node(),
            connectionBinding = new Node(), detailsBinding = new Node(), dispatcherBinding = new Node(),
            emptySetTwoEntry = new Node(), handlerSetFirst = new Node(), handlerSetSecond = new Node(),
            handlerSetThird = new Node(), handlerSetFourth = new Node(), interceptorSetFirst = new Node(),
            interceptorSetSecond = new Node(), interceptorSetThird = new Node(),
            listenerSetFirst = new Node(), listenerSetSecond = new Node(), listenerSetTwoFirst = new Node(),
            listenerSetTwoSecond = new Node(), listenerSetTwoThird = new Node(),
            listenerSetTwoFourth = new Node(), loggerSetFirst = new Node(), loggerSetSecond = new Node(),
            optionsBinding = new Node(), proxySetEntry = new Node(), reportBinding = new Node(),
            reportConfigBinding = new Node(), responseSetEntry = new Node(), schedulerBinding = new Node(),
            sinkSetEntry = new Node(), specSetEntry = new Node(), tlsSetFirst = new Node(),
            tlsSetSecond = new Node(), tlsSetThird = new Node(), tlsSetFourth = new Node(),
            tlsSetFifth = new Node(), tlsSetSixth = new Node(), tlsSetSeventh = new Node(),
            workerBinding = new Node();
    final TransportConfig transportBinding = new TransportConfig();
    final CertificateBinding certBinding = new CertificateBinding();
    final DeviceBinding deviceBinding = new DeviceBinding();
}

final class AdsModule extends Node {
    static final Node provider = new Node();

    AdsModule(Object... d) {
        super(d);
    }
}

final class BannerDefaults {
    static final Node entryFactory = new Node(), clock = new Node();
}

final class SharedFactories {
    static final Node signals = new Node(), timing = new Node(), clock = new Node();
}

final class RendererDefaults {
    static final Node rendererFactory = new Node();
}

final class RemoteDefaults {
    static final Node configFactory = new Node();
}

final class EmptySetFactory {
    static final Node INSTANCE = new Node();
}

final class ClockFactory {
    static final Node INSTANCE = new Node();
}

final class HttpSources {
    static final HttpSource shared = new HttpSource();
}

final class ExecutorHolders {
    static final ExecutorHolder DEFAULT = new ExecutorHolder();
}

enum SourceType {
    SIGNALS, RENDERER
}

final class Checks {
    static <T> T notNull(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}

final class AdConfigFactory extends Node { AdConfigFactory(Object... d) { super(d); } }
final class AdFactory extends Node { AdFactory(Object... d) { super(d); } }
final class AdIdFactory extends Node { AdIdFactory(Object... d) { super(d); } }
final class AdIdReporterFactory extends Node { AdIdReporterFactory(Object... d) { super(d); } }
final class AdListenerFactory extends Node { AdListenerFactory(Object... d) { super(d); } }
final class AdLoader extends Node { AdLoader(Object... d) { super(d); } }
final class AdManager extends Node { AdManager(Object... d) { super(d); } }
final class AdViewFactory extends Node { AdViewFactory(Object... d) { super(d); } }
final class AdapterFactory extends Node { AdapterFactory(Object... d) { super(d); } }
final class AdapterListenerFactory extends Node { AdapterListenerFactory(Object... d) { super(d); } }
final class AdapterSettingsFactory extends Node { AdapterSettingsFactory(Object... d) { super(d); } }
final class AlarmProviderFactory extends Node { AlarmProviderFactory(Object... d) { super(d); } }
final class AlarmSchedulerFactory extends Node { AlarmSchedulerFactory(Object... d) { super(d); } }
final class AppEventListenerFactory extends Node { AppEventListenerFactory(Object... d) { super(d); } }
final class AppEventViewFactory extends Node { AppEventViewFactory(Object... d) { super(d); } }
final class AppLoggerFactory extends Node { AppLoggerFactory(Object... d) { super(d); } }
final class AppSetFactory extends Node { AppSetFactory(Object... d) { super(d); } }
final class ApplicationLifecycleModule extends Node { ApplicationLifecycleModule(Object... d) { super(d); } }
final class BannerFactory extends Node { BannerFactory(Object... d) { super(d); } }
final class BannerLoaderFactory extends Node { BannerLoaderFactory(Object... d) { super(d); } }
final class BannerRequestFactory extends Node { BannerRequestFactory(Object... d) { super(d); } }
final class BannerSourceFactory extends Node { BannerSourceFactory(Object... d) { super(d); } }
final class BannersFactory extends Node { BannersFactory(Object... d) { super(d); } }
final class BatchBuilderFactory extends Node { BatchBuilderFactory(Object... d) { super(d); } }
final class BatchHandlerFactory extends Node { BatchHandlerFactory(Object... d) { super(d); } }
final class BatchRunnerFactory extends Node { BatchRunnerFactory(Object... d) { super(d); } }
final class BatchSourceFactory extends Node { BatchSourceFactory(Object... d) { super(d); } }
final class BidResponseFactory extends Node { BidResponseFactory(Object... d) { super(d); } }
final class BrowserFactory extends Node { BrowserFactory(Object... d) { super(d); } }
final class BrowserSetterFactory extends Node { BrowserSetterFactory(Object... d) { super(d); } }
final class CacheFactory extends Node { CacheFactory(Object... d) { super(d); } }
final class CacheKeyerFactory extends Node { CacheKeyerFactory(Object... d) { super(d); } }
final class CacheLoaderFactory extends Node { CacheLoaderFactory(Object... d) { super(d); } }
final class CacheRegistryFactory extends Node { CacheRegistryFactory(Object... d) { super(d); } }
final class CacheStoreFactory extends Node { CacheStoreFactory(Object... d) { super(d); } }
final class CertificateBinding extends Node { CertificateBinding(Object... d) { super(d); } }
final class ClickDataFactory extends Node { ClickDataFactory(Object... d) { super(d); } }
final class ClickHandlerFactory extends Node { ClickHandlerFactory(Object... d) { super(d); } }
final class ClickListenerFactory extends Node { ClickListenerFactory(Object... d) { super(d); } }
final class ClickLoaderFactory extends Node { ClickLoaderFactory(Object... d) { super(d); } }
final class ClickSourceList extends Node { ClickSourceList(Object... d) { super(d); } }
final class ClickTrackerFactory extends Node { ClickTrackerFactory(Object... d) { super(d); } }
final class ClientFactory extends Node { ClientFactory(Object... d) { super(d); } }
final class ClientFlagsFactory extends Node { ClientFlagsFactory(Object... d) { super(d); } }
final class ClientHolder extends Node { ClientHolder(Object... d) { super(d); } }
final class ClientInfoFactory extends Node { ClientInfoFactory(Object... d) { super(d); } }
final class ClientMetricsFactory extends Node { ClientMetricsFactory(Object... d) { super(d); } }
final class ClientModule extends Node { ClientModule(Object... d) { super(d); } }
final class ClientReporterFactory extends Node { ClientReporterFactory(Object... d) { super(d); } }
final class CombinedSourceFactory extends Node { CombinedSourceFactory(Object... d) { super(d); } }
final class ComponentContext extends Node { ComponentContext(Object... d) { super(d); } }
final class CompositeLoaderFactory extends Node { CompositeLoaderFactory(Object... d) { super(d); } }
final class ConfigFactory extends Node { ConfigFactory(Object... d) { super(d); } }
final class ConfigProviderFactory extends Node { ConfigProviderFactory(Object... d) { super(d); } }
final class ConnectionFactory extends Node { ConnectionFactory(Object... d) { super(d); } }
final class ConnectionPoolFactory extends Node { ConnectionPoolFactory(Object... d) { super(d); } }
final class ConnectionSpecFactory extends Node { ConnectionSpecFactory(Object... d) { super(d); } }
final class ConsentConfigSetterFactory extends Node { ConsentConfigSetterFactory(Object... d) { super(d); } }
final class ContextDetails extends Node { ContextDetails(Object... d) { super(d); } }
final class ContextFlagFactory extends Node { ContextFlagFactory(Object... d) { super(d); } }
final class ContextHelper extends Node { ContextHelper(Object... d) { super(d); } }
final class ContextHolder extends Node { ContextHolder(Object... d) { super(d); } }
final class ContextInfoFactory extends Node { ContextInfoFactory(Object... d) { super(d); } }
final class CookieJarFactory extends Node { CookieJarFactory(Object... d) { super(d); } }
final class CookieSetterFactory extends Node { CookieSetterFactory(Object... d) { super(d); } }
final class Coordinator extends Node { Coordinator(Object... d) { super(d); } }
final class CoreAdapterFactory extends Node { CoreAdapterFactory(Object... d) { super(d); } }
final class CoreClickFactory extends Node { CoreClickFactory(Object... d) { super(d); } }
final class CoreEventFactory extends Node { CoreEventFactory(Object... d) { super(d); } }
final class CoreLifecycleModule extends Node { CoreLifecycleModule(Object... d) { super(d); } }
final class CoreListenerFactory extends Node { CoreListenerFactory(Object... d) { super(d); } }
final class CoreMediaFactory extends Node { CoreMediaFactory(Object... d) { super(d); } }
final class CoreModule extends Node { CoreModule(Object... d) { super(d); } }
final class CoreMuteFactory extends Node { CoreMuteFactory(Object... d) { super(d); } }
final class CoreNativeFactory extends Node { CoreNativeFactory(Object... d) { super(d); } }
final class CoreOverlayFactory extends Node { CoreOverlayFactory(Object... d) { super(d); } }
final class CorePaidEventFactory extends Node { CorePaidEventFactory(Object... d) { super(d); } }
final class CoreRewardFactory extends Node { CoreRewardFactory(Object... d) { super(d); } }
final class CustomAdapterFactory extends Node { CustomAdapterFactory(Object... d) { super(d); } }
final class CustomListenerFactory extends Node { CustomListenerFactory(Object... d) { super(d); } }
final class CustomRendererFactory extends Node { CustomRendererFactory(Object... d) { super(d); } }
final class CustomTabsRendererFactory extends Node { CustomTabsRendererFactory(Object... d) { super(d); } }
final class DataFactory extends Node { DataFactory(Object... d) { super(d); } }
final class DataStoreFactory extends Node { DataStoreFactory(Object... d) { super(d); } }
final class DataStoreProviderFactory extends Node { DataStoreProviderFactory(Object... d) { super(d); } }
final class DataStoreSource extends Node { DataStoreSource(Object... d) { super(d); } }
final class DefaultMuteFactory extends Node { DefaultMuteFactory(Object... d) { super(d); } }
final class DefaultRewardFactory extends Node { DefaultRewardFactory(Object... d) { super(d); } }
final class DeviceBinding extends Node { DeviceBinding(Object... d) { super(d); } }
final class DeviceCapabilitiesFactory extends Node { DeviceCapabilitiesFactory(Object... d) { super(d); } }
final class DeviceInfoModule extends Node { DeviceInfoModule(Object... d) { super(d); } }
final class DeviceInfoWrapper extends Node { DeviceInfoWrapper(Object... d) { super(d); } }
final class DeviceModelFactory extends Node { DeviceModelFactory(Object... d) { super(d); } }
final class DeviceNetworkFactory extends Node { DeviceNetworkFactory(Object... d) { super(d); } }
final class DeviceSpecFactory extends Node { DeviceSpecFactory(Object... d) { super(d); } }
final class DeviceStateFactory extends Node { DeviceStateFactory(Object... d) { super(d); } }
final class DeviceWrapperFactory extends Node { DeviceWrapperFactory(Object... d) { super(d); } }
final class DisabledLogSink extends Node { DisabledLogSink(Object... d) { super(d); } }
final class DispatcherFactory extends Node { DispatcherFactory(Object... d) { super(d); } }
final class DnsResolverFactory extends Node { DnsResolverFactory(Object... d) { super(d); } }
final class ErrorHandlerFactory extends Node { ErrorHandlerFactory(Object... d) { super(d); } }
final class ErrorProviderFactory extends Node { ErrorProviderFactory(Object... d) { super(d); } }
final class EventBusFactory extends Node { EventBusFactory(Object... d) { super(d); } }
final class EventFactory extends Node { EventFactory(Object... d) { super(d); } }
final class EventRelayFactory extends Node { EventRelayFactory(Object... d) { super(d); } }
final class EventTransformerFactory extends Node { EventTransformerFactory(Object... d) { super(d); } }
final class ExecutorHolder extends Node { ExecutorHolder(Object... d) { super(d); } }
final class ExecutorWrapper extends Node { ExecutorWrapper(Object... d) { super(d); } }
final class FileCacheFactory extends Node { FileCacheFactory(Object... d) { super(d); } }
final class FilterProviderFactory extends Node { FilterProviderFactory(Object... d) { super(d); } }
final class FirstPartyLoaderFactory extends Node { FirstPartyLoaderFactory(Object... d) { super(d); } }
final class FirstPartyRendererFactory extends Node { FirstPartyRendererFactory(Object... d) { super(d); } }
final class FlagFactory extends Node { FlagFactory(Object... d) { super(d); } }
final class GestureSetterFactory extends Node { GestureSetterFactory(Object... d) { super(d); } }
final class HandlerFactory extends Node { HandlerFactory(Object... d) { super(d); } }
final class HeaderFactory extends Node { HeaderFactory(Object... d) { super(d); } }
final class HostnameFactory extends Node { HostnameFactory(Object... d) { super(d); } }
final class HostnameVerifierFactory extends Node { HostnameVerifierFactory(Object... d) { super(d); } }
final class HttpSource extends Node { HttpSource(Object... d) { super(d); } }
final class ImpressionFactory extends Node { ImpressionFactory(Object... d) { super(d); } }
final class ImpressionListenerFactory extends Node { ImpressionListenerFactory(Object... d) { super(d); } }
final class InterceptorFactory extends Node { InterceptorFactory(Object... d) { super(d); } }
final class JobManagerFactory extends Node { JobManagerFactory(Object... d) { super(d); } }
final class JobQueueFactory extends Node { JobQueueFactory(Object... d) { super(d); } }
final class KeyStoreFactory extends Node { KeyStoreFactory(Object... d) { super(d); } }
final class LifecycleFactory extends Node { LifecycleFactory(Object... d) { super(d); } }
final class LifecycleStateFactory extends Node { LifecycleStateFactory(Object... d) { super(d); } }
final class ListenerGroup extends Node { ListenerGroup(Object... d) { super(d); } }
final class ListenerModule extends Node { ListenerModule(Object... d) { super(d); } }
final class LoaderFactory extends Node { LoaderFactory(Object... d) { super(d); } }
final class LocaleFactory extends Node { LocaleFactory(Object... d) { super(d); } }
final class LocationFactory extends Node { LocationFactory(Object... d) { super(d); } }
final class LogClient extends Node { LogClient(Object... d) { super(d); } }
final class LogHandlerFactory extends Node { LogHandlerFactory(Object... d) { super(d); } }
final class LoggerHubFactory extends Node { LoggerHubFactory(Object... d) { super(d); } }
final class LoggerRouterFactory extends Node { LoggerRouterFactory(Object... d) { super(d); } }
final class MapProvider extends Node { MapProvider(Object... d) { super(d); } }
final class Metadata extends Node { Metadata(Object... d) { super(d); } }
final class MetricsFactory extends Node { MetricsFactory(Object... d) { super(d); } }
final class MetricsRecorderFactory extends Node { MetricsRecorderFactory(Object... d) { super(d); } }
final class MetricsReporterFactory extends Node { MetricsReporterFactory(Object... d) { super(d); } }
final class ModuleContext extends Node { ModuleContext(Object... d) { super(d); } }
final class NativeAdFactory extends Node { NativeAdFactory(Object... d) { super(d); } }
final class NativeDataFactory extends Node { NativeDataFactory(Object... d) { super(d); } }
final class NativeListenerFactory extends Node { NativeListenerFactory(Object... d) { super(d); } }
final class NativeLoaderFactory extends Node { NativeLoaderFactory(Object... d) { super(d); } }
final class NativeViewFactory extends Node { NativeViewFactory(Object... d) { super(d); } }
final class NetworkClientFactory extends Node { NetworkClientFactory(Object... d) { super(d); } }
final class NetworkInfoFactory extends Node { NetworkInfoFactory(Object... d) { super(d); } }
final class NetworkMetricsFactory extends Node { NetworkMetricsFactory(Object... d) { super(d); } }
final class NetworkReporterFactory extends Node { NetworkReporterFactory(Object... d) { super(d); } }
final class NetworkStateFactory extends Node { NetworkStateFactory(Object... d) { super(d); } }
final class NetworkTypeFactory extends Node { NetworkTypeFactory(Object... d) { super(d); } }
final class NpaSetterFactory extends Node { NpaSetterFactory(Object... d) { super(d); } }
final class OptOutSetterFactory extends Node { OptOutSetterFactory(Object... d) { super(d); } }
final class OriginWrapper extends Node { OriginWrapper(Object... d) { super(d); } }
final class OverlayFactory extends Node { OverlayFactory(Object... d) { super(d); } }
final class PaidEventListenerFactory extends Node { PaidEventListenerFactory(Object... d) { super(d); } }
final class PairFactory extends Node { PairFactory(Object... d) { super(d); } }
final class PingerFactory extends Node { PingerFactory(Object... d) { super(d); } }
final class ProtocolSelectorFactory extends Node { ProtocolSelectorFactory(Object... d) { super(d); } }
final class ProviderMapProvider extends Node { ProviderMapProvider(Object... d) { super(d); } }
final class ProxyProviderFactory extends Node { ProxyProviderFactory(Object... d) { super(d); } }
final class ProxyRouterFactory extends Node { ProxyRouterFactory(Object... d) { super(d); } }
final class RateLimiterFactory extends Node { RateLimiterFactory(Object... d) { super(d); } }
final class RecursiveAdapterFactory extends Node { RecursiveAdapterFactory(Object... d) { super(d); } }
final class RecursiveRendererFactory extends Node { RecursiveRendererFactory(Object... d) { super(d); } }
final class RenderPipelineFactory extends Node { RenderPipelineFactory(Object... d) { super(d); } }
final class RenderRequestFactory extends Node { RenderRequestFactory(Object... d) { super(d); } }
final class RenderSessionFactory extends Node { RenderSessionFactory(Object... d) { super(d); } }
final class RenderersFactory extends Node { RenderersFactory(Object... d) { super(d); } }
final class RenderingComponent extends Node { RenderingComponent(Object... d) { super(d); } }
final class ReportProviderFactory extends Node { ReportProviderFactory(Object... d) { super(d); } }
final class ReportQueueFactory extends Node { ReportQueueFactory(Object... d) { super(d); } }
final class ReportingFactory extends Node { ReportingFactory(Object... d) { super(d); } }
final class RequestBuilderFactory extends Node { RequestBuilderFactory(Object... d) { super(d); } }
final class RequestCallbacks extends Node { RequestCallbacks(Object... d) { super(d); } }
final class RequestExtrasFactory extends Node { RequestExtrasFactory(Object... d) { super(d); } }
final class RequestFactory extends Node { RequestFactory(Object... d) { super(d); } }
final class RequestFactoryProvider extends Node { RequestFactoryProvider(Object... d) { super(d); } }
final class RequestHandlerFactory extends Node { RequestHandlerFactory(Object... d) { super(d); } }
final class RequestParams extends Node { RequestParams(Object... d) { super(d); } }
final class RequestProviderFactory extends Node { RequestProviderFactory(Object... d) { super(d); } }
final class ResolverFactory extends Node { ResolverFactory(Object... d) { super(d); } }
final class ResponseFactoryProvider extends Node { ResponseFactoryProvider(Object... d) { super(d); } }
final class ResponseHandlerFactory extends Node { ResponseHandlerFactory(Object... d) { super(d); } }
final class ResponseParserFactory extends Node { ResponseParserFactory(Object... d) { super(d); } }
final class ResponseProviderFactory extends Node { ResponseProviderFactory(Object... d) { super(d); } }
final class RetryPolicyFactory extends Node { RetryPolicyFactory(Object... d) { super(d); } }
final class RetryProviderFactory extends Node { RetryProviderFactory(Object... d) { super(d); } }
final class RtbAdapterFactory extends Node { RtbAdapterFactory(Object... d) { super(d); } }
final class RtbInterstitialRendererFactory extends Node { RtbInterstitialRendererFactory(Object... d) { super(d); } }
final class RtbVersionFactory extends Node { RtbVersionFactory(Object... d) { super(d); } }
final class Scheduler extends Node { Scheduler(Object... d) { super(d); } }
final class SchedulerSource extends Node { SchedulerSource(Object... d) { super(d); } }
final class ServingComponent extends Node { ServingComponent(Object... d) { super(d); } }
final class SessionCacheFactory extends Node { SessionCacheFactory(Object... d) { super(d); } }
final class SessionFactory extends Node { SessionFactory(Object... d) { super(d); } }
final class SessionManagerFactory extends Node { SessionManagerFactory(Object... d) { super(d); } }
final class SessionProviderFactory extends Node { SessionProviderFactory(Object... d) { super(d); } }
final class SessionStoreFactory extends Node { SessionStoreFactory(Object... d) { super(d); } }
final class SetProvider extends Node { SetProvider(Object... d) { super(d); } }
final class SetterDispatcherFactory extends Node { SetterDispatcherFactory(Object... d) { super(d); } }
final class SignalCollectorFactory extends Node { SignalCollectorFactory(Object... d) { super(d); } }
final class SignalMapper extends Node { SignalMapper(Object... d) { super(d); } }
final class SignalSourceFactory extends Node { SignalSourceFactory(Object... d) { super(d); } }
final class SinkBuilderFactory extends Node { SinkBuilderFactory(Object... d) { super(d); } }
final class SinkProviderFactory extends Node { SinkProviderFactory(Object... d) { super(d); } }
final class SourceFactory extends Node { SourceFactory(Object... d) { super(d); } }
final class SourceList extends Node { SourceList(Object... d) { super(d); } }
final class SourceProviderFactory extends Node { SourceProviderFactory(Object... d) { super(d); } }
final class SourceSetFactory extends Node { SourceSetFactory(Object... d) { super(d); } }
final class SpecProviderFactory extends Node { SpecProviderFactory(Object... d) { super(d); } }
final class SslConfigFactory extends Node { SslConfigFactory(Object... d) { super(d); } }
final class SslHelperFactory extends Node { SslHelperFactory(Object... d) { super(d); } }
final class SslSocketProviderFactory extends Node { SslSocketProviderFactory(Object... d) { super(d); } }
final class StateCombiner extends Node { StateCombiner(Object... d) { super(d); } }
final class StateFactory extends Node { StateFactory(Object... d) { super(d); } }
final class StateFetcher extends Node { StateFetcher(Object... d) { super(d); } }
final class StateHolder extends Node { StateHolder(Object... d) { super(d); } }
final class ThirdPartyAdapterFactory extends Node { ThirdPartyAdapterFactory(Object... d) { super(d); } }
final class ThirdPartyRendererFactory extends Node { ThirdPartyRendererFactory(Object... d) { super(d); } }
final class TimeoutPolicyFactory extends Node { TimeoutPolicyFactory(Object... d) { super(d); } }
final class TimerProviderFactory extends Node { TimerProviderFactory(Object... d) { super(d); } }
final class TlsProviderFactory extends Node { TlsProviderFactory(Object... d) { super(d); } }
final class TokenProviderFactory extends Node { TokenProviderFactory(Object... d) { super(d); } }
final class TrackerFactory extends Node { TrackerFactory(Object... d) { super(d); } }
final class TrackerInfoFactory extends Node { TrackerInfoFactory(Object... d) { super(d); } }
final class TrackingFactory extends Node { TrackingFactory(Object... d) { super(d); } }
final class TransportConfig extends Node { TransportConfig(Object... d) { super(d); } }
final class TransportFactory extends Node { TransportFactory(Object... d) { super(d); } }
final class TrustManagerBindingFactory extends Node { TrustManagerBindingFactory(Object... d) { super(d); } }
final class UriBuilderFactory extends Node { UriBuilderFactory(Object... d) { super(d); } }
final class UrlFactory extends Node { UrlFactory(Object... d) { super(d); } }
final class VersionFactory extends Node { VersionFactory(Object... d) { super(d); } }
final class VideoListenerFactory extends Node { VideoListenerFactory(Object... d) { super(d); } }
final class VideoViewFactory extends Node { VideoViewFactory(Object... d) { super(d); } }
final class ViewFactory extends Node { ViewFactory(Object... d) { super(d); } }
final class ViewStateFactory extends Node { ViewStateFactory(Object... d) { super(d); } }
final class WakeupHelperFactory extends Node { WakeupHelperFactory(Object... d) { super(d); } }
final class WakeupProviderFactory extends Node { WakeupProviderFactory(Object... d) { super(d); } }
final class WebAdFactory extends Node { WebAdFactory(Object... d) { super(d); } }
final class WebViewFactory extends Node { WebViewFactory(Object... d) { super(d); } }
final class WebViewHolder extends Node { WebViewHolder(Object... d) { super(d); } }
final class WorkerFactory extends Node { WorkerFactory(Object... d) { super(d); } }
final class WorkerProviderFactory extends Node { WorkerProviderFactory(Object... d) { super(d); } }
final class WorkerQueueFactory extends Node { WorkerQueueFactory(Object... d) { super(d); } }
final class WorkerRegistryFactory extends Node { WorkerRegistryFactory(Object... d) { super(d); } }
final class WorkerSourceFactory extends Node { WorkerSourceFactory(Object... d) { super(d); } }
final class WrapperFactory extends Node { WrapperFactory(Object... d) { super(d); } }
final class WrapperModule extends Node { WrapperModule(Object... d) { super(d); } }
