/*
 * Builds, in one constructor, a fixed graph of factories and providers for requesting, loading,
 * rendering and reporting ads. Its inputs are the parent component, nine module arguments and
 * static defaults read from platform, logger, signal, interstitial and view-binding classes. Each
 * final field is made only from the arguments and from fields assigned above it, so the
 * constructor order is the dependency order. Signal factories feed a signal collector and then the
 * request builder; the loader, setter, renderer, impression, metrics and reporting groups are then
 * joined in the ad manager provider. The three public methods only read the finished graph.
 */
package app.ads.component;

import binding.ViewBinder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.InterstitialModule;
import modules.LoggerModule;
import platform.PlatformModule;
import signals.SignalModule;
import video.VideoCoreFactory;

/**
 * Wires the providers of the ad loading and rendering graph. The trailing int passed to many
 * factories selects which binding that shared factory class produces.
 */
public final class AdsComponent extends BaseAdsComponent {
    public final AdsComponent self = this;
    /**
     * Parent component whose fields supply app-wide inputs such as the app context, privacy
     * controller, network, executors and storage. newRequestComponent passes it on to each request
     * component.
     */
    public final ParentComponent parent;
    /**
     * The CoreModule argument. Inside the constructor the same object is read as the parameter
     * extProvider, which goes to every Core* factory and to several factories whose selector is 1,
     * 2 or 3.
     */
    public final CoreModule core;

    /**
     * Shares its name with the constructor's ClientModule parameter. Inside the constructor the
     * bare name configProvider means that parameter, and this.configProvider means this field.
     */
    public final Provider configProvider;
    public final ClientFactory clientFactory;
    public final ContextHolder contextHolder;
    public final Provider appProvider;
    public final Provider sessionProvider;
    /**
     * Built from the nullable-named coreLifecycleModule argument. It is read by loaderProvider and
     * lifecycleFactory.
     */
    public final InstanceProvider lifecycleHolder;
    public final Provider loaderProvider;
    public final Provider factoryProvider;
    /**
     * Wraps the raw DeviceInfoModule argument. It shares its name with the WrapperModule
     * parameter, so in the constructor only this.wrapper means this field.
     */
    public final DeviceInfoWrapper wrapper;
    public final Provider loggerProvider;
    public final Provider resolverProvider;
    public final Provider dataProvider;
    public final Provider bannerProvider;
    public final Provider adProvider;
    public final Provider cacheProvider;
    /**
     * Shares its name with a ListenerModule constructor parameter. The listener factories below
     * take both, the parameter first and this field second.
     */
    public final Provider eventProvider;
    public final HandlerFactory handlerFactory;
    public final DispatcherFactory dispatcher;
    public final Provider consentProvider;
    public final PairFactory pairFactory;
    public final Provider signalsProvider;
    public final Provider rendererSupplier;
    /**
     * Maps SourceType keys to the signals and renderer providers. SignalMapper reads it together
     * with the session provider.
     */
    public final MapProvider suppliers;
    public final SignalMapper mapper;
    public final Provider adapterProvider;
    /**
     * The set of two static sources that renderersProvider reads.
     */
    public final SetProvider registry;
    public final Provider renderersProvider;
    /**
     * A set with the single banner view factory from ViewBinder. bannersProvider reads it.
     */
    public final SetProvider registry2;
    public final Provider bannersProvider;
    public final Provider loaderFactory;
    public final AdapterListenerFactory adapter;
    public final Provider bannerEntry;
    public final StateHolder stateHolder;
    public final StateFactory stateFactory;
    public final StateFetcher fetcher;
    public final StateCombiner combiner;
    public final Provider combinedProvider;
    /**
     * Holds two provider entries and two collection entries. sourceList wraps it, and that list
     * feeds requestProvider.
     */
    public final SetProvider sources;
    public final SourceList sourceList;
    public final Provider requestProvider;
    public final Provider clientProvider;
    public final ClientHolder holder;
    public final Provider trackingProvider;
    public final Provider urlProvider;
    public final Provider viewStateProvider;
    public final Provider webViewProvider;
    public final WebViewHolder webViewHolder;
    public final WebAdFactory webAdFactory;
    public final NativeAdFactory nativeAdFactory;
    public final ViewFactory viewFactory;
    public final SetProvider interstitialSources;
    public final ViewStateFactory interstitialFactory;
    public final RequestExtrasFactory extrasFactory;
    public final ClientFlagsFactory clientFlagsFactory;
    public final SourceSetFactory sourceSetFactory;
    public final DeviceModelFactory deviceModelFactory;
    public final LoaderFactory deviceLoaderFactory;
    public final NetworkStateFactory networkStateFactory;
    public final TrackerFactory trackerFactory;
    public final LifecycleFactory lifecycleFactory;
    public final LocaleFactory localeFactory;
    public final ConnectionFactory connectionFactory;
    public final Provider sessionStoreProvider;
    public final NetworkStateFactory sessionStateFactory;
    public final RenderersFactory privacyStateFactory;
    public final AdapterFactory contextStateFactory;
    public final NetworkTypeFactory networkTypeFactory;
    public final AdIdFactory adIdFactory;
    public final SourceSetFactory connectivitySourceFactory;
    public final BrowserFactory browserFactory;
    public final DeviceStateFactory deviceStateFactory;
    public final Provider versionProvider;
    public final TrackerInfoFactory trackerInfoFactory;
    public final ContextInfoFactory contextInfoFactory;
    public final InstanceProvider applicationLifecycleHolder;
    public final LifecycleStateFactory applicationStateFactory;
    public final AppLoggerFactory appLoggerFactory;
    public final LocationFactory locationFactory;
    public final ConfigFactory consentStateFactory;
    public final NetworkInfoFactory networkInfoFactory;
    public final DeviceWrapperFactory deviceWrapperFactory;
    public final DeviceNetworkFactory deviceNetworkFactory;
    public final AppSetFactory appSetFactory;
    public final ContextFlagFactory contextFlagFactory;
    /**
     * The 34 signal factories that make up the whole input set of signalCollectorFactory.
     */
    public final SetProvider signalFactories;
    public final Provider workerProvider;
    public final SignalCollectorFactory signalCollectorFactory;
    public final RequestBuilderFactory requestBuilderFactory;
    public final BannerRequestFactory bannerRequestFactory;
    public final Provider bannerLoaderProvider;
    public final Provider bannerSourceProvider;
    /**
     * Holds five provider entries and two collection entries. adLoaderProvider is built from it.
     */
    public final SetProvider loaderSources;
    public final Provider adLoaderProvider;
    public final AdConfigFactory adConfigFactory;
    public final NpaSetterFactory npaSetterFactory;
    public final MapProvider measurementSetters;
    public final CookieSetterFactory cookieSetterFactory;
    public final BrowserSetterFactory renderInBrowserSetterFactory;
    public final Provider urlOptOutSetterProvider;
    public final LifecycleStateFactory verticalOptOutSetterFactory;
    public final ConsentConfigSetterFactory consentConfigSetterFactory;
    public final GestureSetterFactory inspectorGestureSetterFactory;
    public final BannerFactory testModeSetterFactory;
    public final VersionFactory policyViolationsSetterFactory;
    /**
     * Maps eight setter-name strings to their factories. The dispatcher receives it alongside the
     * separate measurement map.
     */
    public final MapProvider settersRegistry;
    public final SetterDispatcherFactory setterDispatcherFactory;
    public final BidResponseFactory bidResponseFactory;
    public final Provider timingProvider;
    public final Provider renderRequestProvider;
    public final DeviceSpecFactory deviceSpecFactory;
    public final Provider renderSessionProvider;
    public final InstanceProvider componentInstance;
    public final RtbAdapterFactory rtbAdapterFactory;
    public final RtbVersionFactory rtbVersionFactory;
    public final RtbInterstitialRendererFactory rtbInterstitialRendererFactory;
    public final ThirdPartyAdapterFactory thirdPartyAdapterFactory;
    public final ThirdPartyRendererFactory thirdPartyRendererFactory;
    public final Provider requestExtrasProvider;
    public final AdapterSettingsFactory adapterSettingsFactory;
    public final Provider firstPartyLoaderProvider;
    public final FirstPartyRendererFactory firstPartyRendererFactory;
    public final CustomAdapterFactory customAdapterFactory;
    public final CustomListenerFactory customListenerFactory;
    public final CustomRendererFactory customRendererFactory;
    public final CustomTabsRendererFactory customTabsRendererFactory;
    public final DeviceCapabilitiesFactory deviceCapabilitiesFactory;
    public final RecursiveAdapterFactory recursiveAdapterFactory;
    public final CoreAdapterFactory coreAdapterFactory;
    public final RecursiveRendererFactory recursiveRendererFactory;
    /**
     * Maps six renderer names to their factories. rendererRegistryProvider wraps it, and the
     * render pipeline then reads that registry.
     */
    public final MapProvider renderers;
    public final Provider rendererRegistryProvider;
    public final RenderPipelineFactory renderPipelineFactory;
    public final ImpressionListenerFactory impressionListenerFactory;
    public final Provider impressionLoaderProvider;
    public final SetProvider impressionSources;
    public final Provider impressionProvider;
    public final InstanceProvider emptyInstance;
    public final NetworkMetricsFactory networkMetricsFactory;
    public final MetricsReporterFactory metricsReporterFactory;
    public final MetricsFactory metricsFactory;
    public final ClientMetricsFactory clientMetricsFactory;
    public final ClientReporterFactory clientReporterFactory;
    public final NetworkReporterFactory networkReporterFactory;
    /**
     * Holds the single "Network" reporter. ReportingFactory reads it together with the click
     * source list.
     */
    public final ProviderMapProvider reporters;
    public final ClickListenerFactory clickListenerFactory;
    public final Provider clickLoaderProvider;
    public final Provider clickTrackerProvider;
    public final Provider clickSourceProvider;
    public final Provider clickDataProvider;
    public final ClickHandlerFactory clickHandlerFactory;
    public final CoreClickFactory coreClickFactory;
    public final DeviceStateFactory consentClickFactory;
    public final AdIdReporterFactory adIdReporterFactory;
    public final Provider adIdSourceProvider;
    /**
     * Holds six provider entries and two collection entries. clickSourceList wraps it.
     */
    public final SetProvider clickSources;
    public final ClickSourceList clickSourceList;
    public final ReportingFactory reportingFactory;
    public final Provider adManagerProvider;
    public final VideoListenerFactory videoListenerFactory;
    public final VideoCoreFactory videoCoreFactory;
    public final VideoViewFactory videoViewFactory;
    public final AppEventListenerFactory appEventListenerFactory;
    public final OptOutSetterFactory coreOptOutFactory;
    public final Provider remoteConfigProvider;
    public final WorkerFactory remoteWorkerFactory;
    public final AppEventViewFactory appEventViewFactory;
    public final Provider appEventLoaderProvider;
    public final AdListenerFactory adListenerFactory;
    public final ContextFlagFactory coreFlagFactory;
    public final CoreListenerFactory coreListenerFactory;
    public final AdViewFactory adViewFactory;
    public final Provider adLoaderPairProvider;
    public final PaidEventListenerFactory paidEventListenerFactory;
    public final CorePaidEventFactory corePaidEventFactory;
    public final FlagFactory coreSettingsFactory;
    public final CoreEventFactory coreEventFactory;
    public final Provider nativeViewProvider;
    public final Provider nativeLoaderProvider;
    public final Provider nativeDataProvider;
    public final NativeListenerFactory nativeListenerFactory;
    public final CoreNativeFactory coreNativeFactory;
    public final CoreMediaFactory coreMediaFactory;
    public final Provider bannerWrapperProvider;
    public final ViewStateFactory overlayStateFactory;
    public final CoreOverlayFactory coreOverlayFactory;
    public final SetProvider overlaySources;
    public final Provider overlayProvider;
    public final CoreMuteFactory coreMuteFactory;
    public final DefaultMuteFactory defaultMuteFactory;
    public final AdapterSettingsFactory coreAdapterSettingsFactory;
    public final CoreRewardFactory coreRewardFactory;
    public final SetProvider rewardSources;
    public final Provider rewardProvider;
    public final BrowserSetterFactory coreBrowserFactory;
    public final DefaultRewardFactory defaultRewardFactory;

    /**
     * Parameter names do not match their types: navigatorProvider and eventProvider are
     * ListenerModule, configProvider is ClientModule and extProvider is CoreModule. In this body,
     * configProvider, eventProvider and wrapper without this. refer to these parameters, which
     * hide the fields of the same names.
     */
    public AdsComponent(ParentComponent container, ListenerModule navigatorProvider, ClientModule configProvider, AdsModule adsModule, ListenerModule eventProvider, CoreModule extProvider, DeviceInfoModule deviceInfo, WrapperModule wrapper, CoreLifecycleModule coreLifecycleModule, ApplicationLifecycleModule applicationLifecycleModule) {
        // The superclass constructor runs first, then the self initializer, then the assignments
        // below.
        super();
        this.parent = container;
        this.core = extProvider;
        this.configProvider = ScopedProvider.of(new ConfigFactory(parent.appContext, parent.localizationController, 3));
        // The first argument is the ClientModule parameter and the second is the provider from the
        // line above. This factory is not wrapped in ScopedProvider.of, and it later becomes the
        // first entry of loaderProviders.
        this.clientFactory = new ClientFactory(configProvider, this.configProvider, 2);
        this.contextHolder = new ContextHolder(parent.appContext);
        this.appProvider = ScopedProvider.of(PlatformModule.appFactory);
        // Read once into a local and used only for the session provider on the next line.
        ExitApis exitApis = ViewBinder.exitApis;
        // Needs contextHolder and appProvider, so both are assigned just above. loaderProvider,
        // mapper and firstPartyLoaderProvider later read this session provider.
        this.sessionProvider = ScopedProvider.of(new SessionFactory(parent.appContext, this.contextHolder, parent.privacyController, exitApis, this.appProvider));
        this.lifecycleHolder = (InstanceProvider) InstanceProvider.ofNullable(coreLifecycleModule);
        this.loaderProvider = ScopedProvider.of(new LoaderFactory(this.sessionProvider, this.lifecycleHolder, 1));
        // One static connectivity value is read here and passed to many factories below, so they
        // all share it.
        Connectivity connectivity = PlatformModule.connectivity;
        this.factoryProvider = ScopedProvider.of(new SourceFactory(this.loaderProvider, connectivity, 1));
        // Most factories take this wrapper. ClientInfoFactory, DeviceModelFactory,
        // DeviceSpecFactory and DeviceCapabilitiesFactory take the raw deviceInfo argument
        // instead.
        this.wrapper = new DeviceInfoWrapper(deviceInfo);
        this.loggerProvider = ScopedProvider.of(LoggerModule.loggerFactory);
        // Combines storage, localization, the device wrapper and the logger from the line above.
        // dataProvider, renderersProvider, webAdFactory and adConfigFactory read the result.
        this.resolverProvider = ScopedProvider.of(new ResolverFactory(parent.storageProvider, parent.localizationController, this.wrapper, this.loggerProvider));
        this.dataProvider = ScopedProvider.of(new DataFactory(this.resolverProvider, parent.storageProvider));
        this.bannerProvider = ScopedProvider.of(new BannerFactory(this.appProvider, 1));
        this.adProvider = ScopedProvider.of(new AdFactory(this.bannerProvider, parent.preferencesProvider, parent.localizationController, 1));
        // Pairs data with ad. clickDataProvider and nativeDataProvider later pair the same two
        // providers through their own factory classes.
        this.cacheProvider = ScopedProvider.of(new CacheFactory(this.dataProvider, this.adProvider));
        this.eventProvider = ScopedProvider.of(new EventFactory(parent.eventBusProvider, parent.settingsInstance, 1));
        // Pairs the ListenerModule parameter with the field built on the line above. The same
        // pairing recurs for the adapter, click, video, app event, ad, paid event, native and
        // overlay listener factories.
        this.handlerFactory = new HandlerFactory(eventProvider, this.eventProvider);
        // Built from the CoreModule parameter. It becomes a collection entry of loaderSources.
        this.dispatcher = new DispatcherFactory(extProvider, 1);
        this.consentProvider = ScopedProvider.of(new SourceFactory(parent.consentStateProvider, this.wrapper, 2));
        this.pairFactory = new PairFactory(this.consentProvider, connectivity, 3);
        this.signalsProvider = ScopedProvider.of(SharedFactories.signals);
        this.rendererSupplier = ScopedProvider.of(RendererDefaults.rendererFactory);
        // (int)(2 / 0.75f + 1) is (int)3.67, which is 3. That leaves room for the two puts below
        // without a resize at the default load factor 0.75.
        AbstractMap supplierMap = new LinkedHashMap<>((int) (2 / 0.75f + 1));
        // Throws NullPointerException with the message "provider" before a null value could enter
        // the map.
        Objects.requireNonNull(this.signalsProvider, "provider");
        supplierMap.put(SourceType.SIGNALS, this.signalsProvider);
        Objects.requireNonNull(this.rendererSupplier, "provider");
        supplierMap.put(SourceType.RENDERER, this.rendererSupplier);
        // LinkedHashMap keeps SIGNALS before RENDERER in iteration order.
        this.suppliers = new MapProvider(supplierMap);
        this.mapper = new SignalMapper(this.sessionProvider, this.suppliers);
        this.adapterProvider = ScopedProvider.of(new AdapterFactory(connectivity, this.mapper, 0));
        List registryProviders = new ArrayList<>(2);
        // Collections.emptyList() is immutable, so this set gets no collection entries.
        List registryCollections = Collections.emptyList();
        registryProviders.add(SignalModule.signalSource);
        registryProviders.add(AdsModule.provider);
        this.registry = new SetProvider(registryProviders, registryCollections);
        this.renderersProvider = ScopedProvider.of(new RenderersFactory(this.resolverProvider, this.registry, parent.executorProvider, 0));
        // Sized for its one entry.
        List registry2Providers = new ArrayList<>(1);
        List registry2Collections = Collections.emptyList();
        registry2Providers.add(ViewBinder.bannerViewFactory);
        this.registry2 = new SetProvider(registry2Providers, registry2Collections);
        this.bannersProvider = ScopedProvider.of(new BannersFactory(this.registry2, this.bannerProvider, 1));
        // Merges the renderers and banners providers. It becomes the first provider entry of
        // sources.
        this.loaderFactory = ScopedProvider.of(new CompositeLoaderFactory(this.renderersProvider, this.bannersProvider, 0));
        this.adapter = new AdapterListenerFactory(eventProvider, this.eventProvider);
        this.bannerEntry = ScopedProvider.of(BannerDefaults.entryFactory);
        // A state chain follows: holder, then factory with the time provider, then fetcher with
        // config flags, then combiner with the banner entry, then combinedProvider.
        // bannerRequestFactory also reads stateFactory directly.
        this.stateHolder = new StateHolder(parent.appContext);
        this.stateFactory = new StateFactory(this.stateHolder, parent.timeProvider);
        this.fetcher = new StateFetcher(this.stateFactory, parent.configFlags);
        this.combiner = new StateCombiner(this.bannerEntry, this.fetcher);
        this.combinedProvider = ScopedProvider.of(new CombinedSourceFactory(this.combiner, 1));
        List sourceProviders = new ArrayList<>(2);
        List sourceCollections = new ArrayList<>(2);
        // The adds alternate between the two lists, but each list keeps its own order. Providers
        // are [loaderFactory, combinedProvider] and collections are [adapterProvider, adapter].
        sourceCollections.add(this.adapterProvider);
        sourceProviders.add(this.loaderFactory);
        sourceCollections.add(this.adapter);
        sourceProviders.add(this.combinedProvider);
        this.sources = new SetProvider(sourceProviders, sourceCollections);
        this.sourceList = new SourceList(this.sources);
        // requestProvider is read by urlProvider, the request builder, the rtb, third-party and
        // custom renderers, the render pipeline and the ad manager.
        this.requestProvider = ScopedProvider.of(new RequestFactory(connectivity, parent.networkProvider, this.sourceList, 3));
        this.clientProvider = ScopedProvider.of(new ClientInfoFactory(deviceInfo, parent.appContext, 1));
        this.holder = new ClientHolder(this.clientProvider);
        this.trackingProvider = ScopedProvider.of(new TrackingFactory(this.clientProvider, this.holder, 1));
        this.urlProvider = ScopedProvider.of(new UrlFactory(this.requestProvider, this.clientProvider, 2));
        this.viewStateProvider = ScopedProvider.of(new ViewStateFactory(parent.executorProvider, parent.localizationController, this.wrapper, 0));
        // webViewProvider depends on viewStateProvider from the line above. The impression, click,
        // video, app event, ad view and native view factories each pair it with navigatorProvider
        // and selector 0.
        this.webViewProvider = ScopedProvider.of(new WebViewFactory(parent.executorProvider, this.viewStateProvider, 0));
        this.webViewHolder = new WebViewHolder(this.webViewProvider);
        this.webAdFactory = new WebAdFactory(this.webViewHolder, parent.cacheStoreProvider, this.webViewProvider, this.configProvider, this.wrapper, this.resolverProvider, 0);
        this.nativeAdFactory = new NativeAdFactory(parent.adapterRegistryProvider, this.wrapper, parent.appContext, parent.deviceStateProvider);
        this.viewFactory = new ViewFactory(parent.executorProvider, this.wrapper, 2);
        List interstitialProviders = new ArrayList<>(1);
        List interstitialCollections = Collections.emptyList();
        // Kept in a local because it is passed both into interstitialSources and directly to
        // trackerInfoFactory, locationFactory, networkInfoFactory and adConfigFactory.
        InterstitialSource interstitialSource = InterstitialModule.source;
        interstitialProviders.add(interstitialSource);
        this.interstitialSources = new SetProvider(interstitialProviders, interstitialCollections);
        this.interstitialFactory = new ViewStateFactory(connectivity, parent.appContext, this.interstitialSources, 1);
        this.extrasFactory = new RequestExtrasFactory(connectivity, parent.sdkVersionProvider, parent.cookieManagerProvider, parent.userAgentProvider, 1);
        this.clientFlagsFactory = new ClientFlagsFactory(this.clientProvider, connectivity, 2);
        this.sourceSetFactory = new SourceSetFactory(this.interstitialSources, 0);
        this.deviceModelFactory = new DeviceModelFactory(deviceInfo);
        this.deviceLoaderFactory = new LoaderFactory(connectivity, this.deviceModelFactory, 3);
        this.networkStateFactory = new NetworkStateFactory(parent.appContext, connectivity, 2);
        this.trackerFactory = new TrackerFactory(this.holder, this.trackingProvider, 2);
        this.lifecycleFactory = new LifecycleFactory(this.lifecycleHolder, 1);
        this.localeFactory = new LocaleFactory(this.wrapper, parent.privacyController, parent.localizationController);
        this.connectionFactory = new ConnectionFactory(connectivity, parent.appContext, 0);
        // In this constructor sessionStoreProvider is read only by the next line.
        this.sessionStoreProvider = ScopedProvider.of(new SessionStoreFactory(parent.persistenceProvider, parent.appContext));
        this.sessionStateFactory = new NetworkStateFactory(this.sessionStoreProvider, connectivity, 1);
        this.privacyStateFactory = new RenderersFactory(connectivity, parent.appContext, parent.privacyController, 1);
        this.contextStateFactory = new AdapterFactory(connectivity, parent.appContext, 2);
        this.networkTypeFactory = new NetworkTypeFactory(connectivity, 1);
        this.adIdFactory = new AdIdFactory(parent.adIdProvider, parent.appContext, 1);
        this.connectivitySourceFactory = new SourceSetFactory(connectivity, 1);
        this.browserFactory = new BrowserFactory(connectivity, parent.browserProvider, 1);
        this.deviceStateFactory = new DeviceStateFactory(connectivity, parent.deviceStateProvider, 2);
        this.versionProvider = ScopedProvider.of(new VersionFactory(parent.sdkVersionProvider, 1));
        // Takes seven inputs, mixing parent providers, the interstitial source and two providers
        // built here.
        this.trackerInfoFactory = new TrackerInfoFactory(parent.networkProvider, interstitialSource, parent.trackerProvider, this.clientProvider, this.wrapper, this.versionProvider, parent.sdkVersionProvider);
        this.contextInfoFactory = new ContextInfoFactory(connectivity, parent.appContext, 1);
        this.applicationLifecycleHolder = (InstanceProvider) InstanceProvider.ofNullable(applicationLifecycleModule);
        this.applicationStateFactory = new LifecycleStateFactory(this.applicationLifecycleHolder, 1);
        this.appLoggerFactory = new AppLoggerFactory(this.appProvider, this.loggerProvider, 1);
        this.locationFactory = new LocationFactory(parent.locationProvider, this.wrapper, interstitialSource);
        this.consentStateFactory = new ConfigFactory(connectivity, parent.consentStateProvider, 2);
        this.networkInfoFactory = new NetworkInfoFactory(parent.networkProvider, interstitialSource, this.clientProvider, this.wrapper, parent.settingsInstance);
        this.deviceWrapperFactory = new DeviceWrapperFactory(connectivity, this.wrapper, 3);
        this.deviceNetworkFactory = new DeviceNetworkFactory(parent.appContext, parent.deviceStateProvider, parent.networkProvider);
        this.appSetFactory = new AppSetFactory(connectivity, this.wrapper, parent.appSetIdProvider, 1);
        this.contextFlagFactory = new ContextFlagFactory(parent.appContext, 1);
        SetProviderBuilder factoryBuilder = new SetProviderBuilder(34, 0);
        factoryBuilder.add(this.webAdFactory);
        factoryBuilder.add(this.nativeAdFactory);
        factoryBuilder.add(this.viewFactory);
        factoryBuilder.add(this.interstitialFactory);
        factoryBuilder.add(this.extrasFactory);
        factoryBuilder.add(this.clientFlagsFactory);
        factoryBuilder.add(this.sourceSetFactory);
        factoryBuilder.add(this.deviceLoaderFactory);
        factoryBuilder.add(this.networkStateFactory);
        factoryBuilder.add(this.trackerFactory);
        factoryBuilder.add(this.lifecycleFactory);
        factoryBuilder.add(this.localeFactory);
        factoryBuilder.add(this.connectionFactory);
        factoryBuilder.add(this.sessionStateFactory);
        factoryBuilder.add(this.privacyStateFactory);
        factoryBuilder.add(parent.adapterRegistryProvider);
        factoryBuilder.add(this.contextStateFactory);
        factoryBuilder.add(parent.signalFactoryProvider);
        factoryBuilder.add(this.networkTypeFactory);
        factoryBuilder.add(this.adIdFactory);
        factoryBuilder.add(this.connectivitySourceFactory);
        factoryBuilder.add(this.browserFactory);
        factoryBuilder.add(this.deviceStateFactory);
        factoryBuilder.add(this.trackerInfoFactory);
        factoryBuilder.add(this.contextInfoFactory);
        factoryBuilder.add(this.applicationStateFactory);
        factoryBuilder.add(this.appLoggerFactory);
        factoryBuilder.add(this.locationFactory);
        factoryBuilder.add(this.consentStateFactory);
        factoryBuilder.add(this.networkInfoFactory);
        factoryBuilder.add(this.deviceWrapperFactory);
        factoryBuilder.add(this.deviceNetworkFactory);
        factoryBuilder.add(this.appSetFactory);
        factoryBuilder.add(this.contextFlagFactory);
        this.signalFactories = factoryBuilder.build();
        // Selector 4 over the parent thread pool. This worker provider is shared by the signal
        // collector, ad config, request extras, render pipeline and network reporter.
        this.workerProvider = ScopedProvider.of(new WorkerFactory(parent.threadPoolProvider, 4));
        // Collects signals from the 34-entry set using the worker and main-thread providers.
        this.signalCollectorFactory = new SignalCollectorFactory(parent.appContext, this.signalFactories, this.workerProvider, parent.mainThreadProvider);
        // Takes nine inputs, and the signal collector is the last of them. bannerRequestFactory
        // and adManagerProvider both read the result.
        this.requestBuilderFactory = new RequestBuilderFactory(this.requestProvider, parent.privacyController, this.holder, this.contextHolder, this.trackingProvider, this.urlProvider, parent.configFlags, this.appProvider, this.signalCollectorFactory);
        // Banner chain: this request factory feeds bannerLoaderProvider, then
        // bannerSourceProvider, which ends as the last provider entry of loaderSources.
        this.bannerRequestFactory = new BannerRequestFactory(parent.appContext, this.requestBuilderFactory, this.bannerEntry, this.stateFactory, parent.configFlags);
        this.bannerLoaderProvider = ScopedProvider.of(new BannerLoaderFactory(this.bannerRequestFactory, parent.configFlags));
        this.bannerSourceProvider = ScopedProvider.of(new BannerSourceFactory(this.bannerLoaderProvider, connectivity));
        // Capacity 5 matches the five provider adds below. The collection list gets handlerFactory
        // and dispatcher.
        List loaderProviders = new ArrayList<>(5);
        List loaderCollections = new ArrayList<>(2);
        loaderProviders.add(this.clientFactory);
        loaderProviders.add(this.factoryProvider);
        loaderProviders.add(this.cacheProvider);
        loaderCollections.add(this.handlerFactory);
        loaderCollections.add(this.dispatcher);
        loaderProviders.add(this.pairFactory);
        loaderProviders.add(this.bannerSourceProvider);
        this.loaderSources = new SetProvider(loaderProviders, loaderCollections);
        // Combines the CoreModule parameter with loaderSources. adLoader() returns it, and the
        // render pipeline also receives it.
        this.adLoaderProvider = ScopedProvider.of(new AdLoaderFactory(extProvider, this.loaderSources, 1));
        this.adConfigFactory = new AdConfigFactory(parent.settingsInstance, parent.appContext, parent.privacyController, this.wrapper, interstitialSource, this.workerProvider, this.resolverProvider);
        this.npaSetterFactory = new NpaSetterFactory(parent.measurementSettings, 0);
        // (int)(1 / 0.75f + 1) is (int)2.33, which is 2. That is room for the single entry below.
        AbstractMap measurementMap = new LinkedHashMap<>((int) (1 / 0.75f + 1));
        Objects.requireNonNull(this.npaSetterFactory, "provider");
        // This one key stays in its own map, apart from the eight in settersRegistry.
        // SetterDispatcherFactory receives both maps.
        measurementMap.put("setAppMeasurementNPA", this.npaSetterFactory);
        this.measurementSetters = new MapProvider(measurementMap);
        this.cookieSetterFactory = new CookieSetterFactory(this.clientProvider, 0);
        this.renderInBrowserSetterFactory = new BrowserSetterFactory(parent.browserProvider, 0);
        this.urlOptOutSetterProvider = ScopedProvider.of(new OptOutSetterFactory(parent.configFlags, 0));
        this.verticalOptOutSetterFactory = new LifecycleStateFactory(parent.configFlags, 0);
        this.consentConfigSetterFactory = new ConsentConfigSetterFactory(parent.appContext, 0);
        this.inspectorGestureSetterFactory = new GestureSetterFactory(parent.consentStateProvider, 0);
        this.testModeSetterFactory = new BannerFactory(parent.consentStateProvider, 0);
        this.policyViolationsSetterFactory = new VersionFactory(parent.consentStateProvider, 0);
        // Sized for the eight puts that follow, each keyed by a setter name string.
        MapProviderBuilder setters = new MapProviderBuilder(8);
        setters.put("setCookie", this.cookieSetterFactory);
        setters.put("setRenderInBrowser", this.renderInBrowserSetterFactory);
        setters.put("contentUrlOptedOutSetting", this.urlOptOutSetterProvider);
        setters.put("contentVerticalOptedOutSetting", this.verticalOptOutSetterFactory);
        setters.put("setAppMeasurementConsentConfig", this.consentConfigSetterFactory);
        setters.put("setInspectorGesture", this.inspectorGestureSetterFactory);
        setters.put("setTestMode", this.testModeSetterFactory);
        setters.put("setPolicyViolations", this.policyViolationsSetterFactory);
        this.settersRegistry = setters.build();
        this.setterDispatcherFactory = new SetterDispatcherFactory(this.measurementSetters, this.settersRegistry);
        this.bidResponseFactory = new BidResponseFactory(parent.bidderProvider, parent.auctionProvider, parent.mainThreadProvider, parent.preferencesProvider);
        this.timingProvider = ScopedProvider.of(SharedFactories.timing);
        // Combines the CoreModule parameter, the executor, bid responses, timing and the parent
        // reporter. renderSessionProvider and the render pipeline read it.
        this.renderRequestProvider = ScopedProvider.of(new RenderRequestFactory(extProvider, parent.executorProvider, this.bidResponseFactory, this.timingProvider, parent.reporterProvider));
        this.deviceSpecFactory = new DeviceSpecFactory(deviceInfo);
        // Takes eight inputs, including the web view holder and deviceSpecFactory built on the
        // line above.
        this.renderSessionProvider = ScopedProvider.of(new RenderSessionFactory(this.renderRequestProvider, parent.privacyController, this.webViewHolder, parent.cacheStoreProvider, this.clientProvider, this.deviceSpecFactory, parent.executorProvider, parent.persistenceProvider));
        this.componentInstance = (InstanceProvider) InstanceProvider.of(this.self);
        this.rtbAdapterFactory = new RtbAdapterFactory(this.clientProvider, this.componentInstance);
        this.rtbVersionFactory = new RtbVersionFactory(this.versionProvider);
        this.rtbInterstitialRendererFactory = new RtbInterstitialRendererFactory(this.requestProvider, parent.renderQueueProvider, this.rtbAdapterFactory, this.rtbVersionFactory);
        this.thirdPartyAdapterFactory = new ThirdPartyAdapterFactory(this.clientProvider, parent.privacyController, this.componentInstance, connectivity, 0);
        this.thirdPartyRendererFactory = new ThirdPartyRendererFactory(this.requestProvider, parent.renderQueueProvider, parent.mediationProvider, this.thirdPartyAdapterFactory);
        this.requestExtrasProvider = ScopedProvider.of(new RequestExtrasFactory(parent.appContext, parent.networkProvider, parent.requestSettings, this.workerProvider, 0));
        this.adapterSettingsFactory = new AdapterSettingsFactory(parent.adapterSettings, 0);
        this.firstPartyLoaderProvider = ScopedProvider.of(new FirstPartyLoaderFactory(SharedFactories.clock, this.clientProvider, parent.persistenceProvider, this.requestExtrasProvider, parent.privacyController, parent.flagFactory, this.sessionProvider, this.adapterSettingsFactory));
        this.firstPartyRendererFactory = new FirstPartyRendererFactory(this.clientProvider, parent.privacyController, this.wrapper, parent.listenerRegistryProvider, this.componentInstance, this.firstPartyLoaderProvider, BannerDefaults.clock, 1);
        this.customAdapterFactory = new CustomAdapterFactory(wrapper);
        this.customListenerFactory = new CustomListenerFactory(this.clientProvider, this.componentInstance);
        this.customRendererFactory = new CustomRendererFactory(this.requestProvider, parent.renderQueueProvider, this.customAdapterFactory, this.customListenerFactory, 2);
        this.customTabsRendererFactory = new CustomTabsRendererFactory(this.clientProvider, parent.listenerRegistryProvider, this.componentInstance, parent.browserProvider, 1);
        this.deviceCapabilitiesFactory = new DeviceCapabilitiesFactory(deviceInfo);
        this.recursiveAdapterFactory = new RecursiveAdapterFactory(wrapper);
        this.coreAdapterFactory = new CoreAdapterFactory(extProvider);
        this.recursiveRendererFactory = new RecursiveRendererFactory(parent.settingsInstance, this.deviceCapabilitiesFactory, this.recursiveAdapterFactory, this.coreAdapterFactory);
        // Sized for the six renderer names put below.
        MapProviderBuilder rendererMap = new MapProviderBuilder(6);
        rendererMap.put("RtbRendererInterstitial", this.rtbInterstitialRendererFactory);
        rendererMap.put("ThirdPartyRenderer", this.thirdPartyRendererFactory);
        rendererMap.put("FirstPartyRenderer", this.firstPartyRendererFactory);
        rendererMap.put("CustomRenderer", this.customRendererFactory);
        rendererMap.put("CustomTabsRenderer", this.customTabsRendererFactory);
        rendererMap.put("RecursiveRenderer", this.recursiveRendererFactory);
        this.renderers = rendererMap.build();
        this.rendererRegistryProvider = ScopedProvider.of(new NpaSetterFactory(this.renderers, 1));
        // Takes ten inputs, joining request, render request, ad loader, render session, renderer
        // registry, timing and worker. adManagerProvider is its only reader here.
        this.renderPipelineFactory = new RenderPipelineFactory(parent.appContext, this.requestProvider, this.renderRequestProvider, this.adLoaderProvider, this.renderSessionProvider, parent.reporterProvider, this.rendererRegistryProvider, parent.networkProvider, this.timingProvider, this.workerProvider);
        this.impressionListenerFactory = new ImpressionListenerFactory(navigatorProvider, this.webViewProvider, 0);
        this.impressionLoaderProvider = ScopedProvider.of(new BrowserFactory(this.loaderProvider, connectivity, 0));
        List impressionProviders = new ArrayList<>(2);
        // Empty and immutable, so the impression set has only its two provider entries.
        List impressionCollections = Collections.emptyList();
        impressionProviders.add(this.impressionListenerFactory);
        impressionProviders.add(this.impressionLoaderProvider);
        this.impressionSources = new SetProvider(impressionProviders, impressionCollections);
        this.impressionProvider = ScopedProvider.of(new ImpressionFactory(this.impressionSources, 0));
        // Built from an explicit null and passed to AdManagerFactory as its seventh input.
        this.emptyInstance = (InstanceProvider) InstanceProvider.ofNullable(null);
        this.networkMetricsFactory = new NetworkMetricsFactory(parent.appContext);
        // metricsReporterFactory is shared by metricsFactory and clientReporterFactory.
        this.metricsReporterFactory = new MetricsReporterFactory(parent.appContext, parent.listenerRegistryProvider, parent.storageSettings, parent.cacheSettings, parent.diskCacheProvider, parent.threadPoolProvider);
        this.metricsFactory = new MetricsFactory(this.networkMetricsFactory, this.metricsReporterFactory);
        this.clientMetricsFactory = new ClientMetricsFactory(this.clientProvider);
        this.clientReporterFactory = new ClientReporterFactory(this.clientMetricsFactory, this.metricsReporterFactory);
        // Wraps the client reporter along with context, device wrapper, network, banner entry and
        // worker.
        this.networkReporterFactory = new NetworkReporterFactory(parent.appContext, this.wrapper, this.clientReporterFactory, parent.networkProvider, this.bannerEntry, this.workerProvider);
        AbstractMap reporterMap = new LinkedHashMap<>((int) (1 / 0.75f + 1));
        reporterMap.put("Network", this.networkReporterFactory);
        this.reporters = new ProviderMapProvider(reporterMap);
        this.clickListenerFactory = new ClickListenerFactory(navigatorProvider, this.webViewProvider, 0);
        this.clickLoaderProvider = ScopedProvider.of(new ClickLoaderFactory(this.loaderProvider, connectivity, 1));
        this.clickTrackerProvider = ScopedProvider.of(new ClickTrackerFactory(parent.appContext, this.wrapper, parent.privacyController, parent.configFlags, parent.cookieManagerProvider, parent.threadPoolProvider, 0));
        // The only use of the adsModule argument.
        this.clickSourceProvider = ScopedProvider.of(new SourceFactory(adsModule, this.clickTrackerProvider));
        this.clickDataProvider = ScopedProvider.of(new ClickDataFactory(this.dataProvider, this.adProvider));
        this.clickHandlerFactory = new ClickHandlerFactory(eventProvider, this.eventProvider);
        this.coreClickFactory = new CoreClickFactory(extProvider, 2);
        this.consentClickFactory = new DeviceStateFactory(this.consentProvider, connectivity, 1);
        this.adIdReporterFactory = new AdIdReporterFactory(parent.appContext, parent.adIdProvider);
        this.adIdSourceProvider = ScopedProvider.of(new AppLoggerFactory(this.adIdReporterFactory, connectivity, 0));
        // Capacity 6 matches the six provider adds below. The collection list gets
        // clickHandlerFactory and coreClickFactory.
        List clickProviders = new ArrayList<>(6);
        List clickCollections = new ArrayList<>(2);
        clickProviders.add(this.clickListenerFactory);
        clickProviders.add(this.clickLoaderProvider);
        clickProviders.add(this.clickSourceProvider);
        clickProviders.add(this.clickDataProvider);
        clickCollections.add(this.clickHandlerFactory);
        clickCollections.add(this.coreClickFactory);
        clickProviders.add(this.consentClickFactory);
        clickProviders.add(this.adIdSourceProvider);
        this.clickSources = new SetProvider(clickProviders, clickCollections);
        this.clickSourceList = new ClickSourceList(this.clickSources);
        // Joins the reporter map with the click source list. The ad manager reads the result.
        this.reportingFactory = new ReportingFactory(this.reporters, this.clickSourceList);
        // Top of the graph, with eleven inputs. Every field it reads is assigned above, and
        // adManager() returns this provider.
        this.adManagerProvider = ScopedProvider.of(new AdManagerFactory(this.adConfigFactory, this.wrapper, this.requestProvider, this.setterDispatcherFactory, this.renderPipelineFactory, this.impressionProvider, this.emptyInstance, this.metricsFactory, this.requestBuilderFactory, this.reportingFactory, this.timingProvider));
        // None of the fields from here to the end of the constructor is read by adManagerProvider
        // or adLoaderProvider, which were built above. Each pairs the listener parameter with
        // this.eventProvider, the CoreModule with a selector, navigatorProvider with
        // webViewProvider, or a provider with connectivity.
        this.videoListenerFactory = new VideoListenerFactory(eventProvider, this.eventProvider);
        this.videoCoreFactory = new VideoCoreFactory(extProvider, 1);
        this.videoViewFactory = new VideoViewFactory(navigatorProvider, this.webViewProvider, 0);
        this.appEventListenerFactory = new AppEventListenerFactory(eventProvider, this.eventProvider);
        this.coreOptOutFactory = new OptOutSetterFactory(extProvider, 3);
        this.remoteConfigProvider = ScopedProvider.of(RemoteDefaults.configFactory);
        this.remoteWorkerFactory = new WorkerFactory(this.remoteConfigProvider, 2);
        this.appEventViewFactory = new AppEventViewFactory(navigatorProvider, this.webViewProvider, 0);
        this.appEventLoaderProvider = ScopedProvider.of(new ContextInfoFactory(this.loaderProvider, connectivity, 0));
        this.adListenerFactory = new AdListenerFactory(eventProvider, this.eventProvider, 1);
        this.coreFlagFactory = new ContextFlagFactory(extProvider, 2);
        this.coreListenerFactory = new CoreListenerFactory(extProvider, 0);
        this.adViewFactory = new AdViewFactory(navigatorProvider, this.webViewProvider, 0);
        this.adLoaderPairProvider = ScopedProvider.of(new PairFactory(this.loaderProvider, connectivity, 1));
        this.paidEventListenerFactory = new PaidEventListenerFactory(eventProvider, this.eventProvider);
        this.corePaidEventFactory = new CorePaidEventFactory(extProvider, 2);
        this.coreSettingsFactory = new FlagFactory(extProvider, 1);
        this.coreEventFactory = new CoreEventFactory(extProvider, 1);
        this.nativeViewProvider = ScopedProvider.of(new NativeViewFactory(navigatorProvider, this.webViewProvider, 0));
        this.nativeLoaderProvider = ScopedProvider.of(new NativeLoaderFactory(this.loaderProvider, connectivity, 2));
        this.nativeDataProvider = ScopedProvider.of(new NativeDataFactory(this.dataProvider, this.adProvider));
        this.nativeListenerFactory = new NativeListenerFactory(eventProvider, this.eventProvider);
        this.coreNativeFactory = new CoreNativeFactory(extProvider, 1);
        this.coreMediaFactory = new CoreMediaFactory(extProvider, 1);
        this.bannerWrapperProvider = ScopedProvider.of(new DeviceWrapperFactory(this.bannerLoaderProvider, connectivity, 2));
        this.overlayStateFactory = new ViewStateFactory(eventProvider, this.eventProvider);
        this.coreOverlayFactory = new CoreOverlayFactory(extProvider, 2);
        // The overlay set has an empty, immutable provider list and two collection entries.
        List overlayProviders = Collections.emptyList();
        List overlayCollections = new ArrayList<>(2);
        overlayCollections.add(this.overlayStateFactory);
        overlayCollections.add(this.coreOverlayFactory);
        this.overlaySources = new SetProvider(overlayProviders, overlayCollections);
        this.overlayProvider = ScopedProvider.of(new OverlayFactory(this.overlaySources, 1));
        this.coreMuteFactory = new CoreMuteFactory(extProvider);
        // Takes no inputs, as does defaultRewardFactory at the end.
        this.defaultMuteFactory = new DefaultMuteFactory();
        this.coreAdapterSettingsFactory = new AdapterSettingsFactory(extProvider, 2);
        this.coreRewardFactory = new CoreRewardFactory(extProvider, 1);
        List rewardProviders = Collections.emptyList();
        List rewardCollections = new ArrayList<>(1);
        rewardCollections.add(this.coreRewardFactory);
        this.rewardSources = new SetProvider(rewardProviders, rewardCollections);
        this.rewardProvider = ScopedProvider.of(new LifecycleFactory(this.rewardSources, 0));
        this.coreBrowserFactory = new BrowserSetterFactory(extProvider, 3);
        this.defaultRewardFactory = new DefaultRewardFactory();
    }

    /**
     * Asks adManagerProvider for its value and casts it. A ClassCastException follows if that
     * value is not an AdManager.
     */
    @Override
    public final AdManager adManager() {
        return (AdManager) adManagerProvider.get();
    }

    /**
     * Asks adLoaderProvider, built from the CoreModule and loaderSources, and casts the result to
     * AdLoader.
     */
    @Override
    public final AdLoader adLoader() {
        return (AdLoader) adLoaderProvider.get();
    }

    /**
     * Makes a new RequestComponentImpl on every call. It passes the parent, this component through
     * self, and the caller's request and listener, and caches nothing here.
     */
    @Override
    public final RequestComponent newRequestComponent(
            final RequestParams adRequest, final RequestCallbacks adListener) {
        return new RequestComponentImpl(parent, this.self, adRequest, adListener);
    }
}
