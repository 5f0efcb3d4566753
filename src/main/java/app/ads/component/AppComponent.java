/*
 * Builds the object graph for the ad component in one constructor. Each public final field is a
 * binding or factory made from the two modules, the module context, the scheduler, the component
 * context and fields built earlier. Related providers are grouped into SetBindings, each built
 * from an items list and an extras list that mix configModule entries with local providers. These
 * sets feed the transport, batching, worker, job and report chains, and many factories are wrapped
 * with MemoizedBinding.of. A cycle around the coordinator is closed through an initially empty
 * DelegateBinding, which coordinator() reads.
 */
package app.ads.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import builders.RequestBuilderFactory;
import defaults.StaticBindings;
import locks.ComponentLock;
import sources.ContextSources;

/**
 * Every field is public and final, so each is assigned exactly once in the constructor and other
 * code can read it directly. Java rejects reading a blank final field by simple name before it is
 * assigned. The dependencies therefore fix the constructor's order: a binding can only be built
 * after every field it takes.
 */
public final class AppComponent extends BaseAdComponent {

    public final AppModule appModule;
    public final ConfigModule configModule;
    /**
     * One lock per component instance, created in the constructor and handed to both eventBus and
     * hostnameVerifier, which therefore share it.
     */
    public final ComponentLock lock;

    public final Binding configProvider;
    /**
     * Stored without MemoizedBinding.of and passed into many factories. These include the cache
     * store, request handler, signal source, connection pool, dispatcher, pinger, key store, sink
     * builder, proxy provider, logger hub, transport, batch executor, batch runner and the report
     * providers.
     */
    public final FileCacheFactory fileCacheFactory;
    public final CacheLoaderFactory cacheLoader;
    public final Binding cacheStore;
    public final CacheKeyerFactory cacheKeyer;
    public final Binding networkClient;
    public final Binding requestHandler;
    public final Binding responseParser;
    public final Binding requestBuilder;
    public final Binding sessionManager;
    public final Binding tokenProvider;
    public final Scheduler scheduler;
    public final Binding signalSource;
    public final Binding eventBus;
    public final SetBinding listenerSet;
    public final Binding eventTransformer;
    public final Binding emptySetProvider;
    public final Binding filterProvider;
    public final RateLimiterFactory rateLimiter;
    public final RetryPolicyFactory retryPolicy;
    public final Binding connectionPool;
    public final SslHelperFactory sslHelper;
    public final DnsResolverFactory dnsResolver;
    public final ComponentContext context;
    public final Binding dispatcher;
    public final InterceptorFactory interceptorFactory;
    public final SetBinding interceptorSet;
    public final Binding authenticator;
    public final Binding pingerProvider;
    public final Binding keyStoreProvider;
    public final Binding wrapperProvider;
    public final Binding headerProvider;

    public final EventRelayFactory eventRelay;
    public final SetBinding handlerSet;
    public final Binding cookieJar;
    public final Binding uriBuilder;
    public final Binding protocolSelector;
    public final Binding timeoutPolicy;
    public final Binding retryProvider;
    public final Binding clock;
    public final SinkProviderFactory sinkProvider;
    public final SetBinding sinkSet;
    public final Binding sinkFactory;
    public final LogHandlerFactory logHandler;
    public final SourceProviderFactory sourceProvider;
    public final CacheRegistryFactory cacheRegistry;
    public final Binding dataStoreProvider;
    public final DataStoreFactory dataStore;
    public final SetBinding listenerSetTwo;
    public final Binding hostProvider;
    public final Binding proxyProvider;
    public final ProxyRouterFactory proxyRouter;
    public final SetBinding proxySet;
    public final Binding sslSocketProvider;
    public final Binding certificateProvider;
    public final SetBinding certSet;
    public final Binding certChecker;
    public final Binding hostnameVerifier;
    public final TlsProviderFactory tlsProvider;
    public final SetBinding tlsSet;
    public final Binding trustManager;
    public final Binding sslConfig;
    public final ConnectionSpecFactory connectionSpec;
    public final Binding specProvider;
    public final SetBinding specSet;
    public final Binding sessionProvider;
    public final SetBinding emptySetTwo;
    public final Binding sessionCache;
    public final Binding requestProvider;
    public final SetBinding requestSet;
    public final Binding requestFactory;
    public final Binding responseProvider;
    public final ResponseFactoryProvider responseFactory;
    public final SetBinding responseSet;
    public final ResponseHandlerFactory responseHandler;
    public final Binding errorProvider;
    public final SetBinding errorSet;
    public final Binding errorHandler;
    public final MetricsRecorderFactory metricsRecorder;
    public final LoggerHubFactory loggerHub;
    public final SetBinding loggerSet;
    public final LoggerRouterFactory loggerRouter;
    public final TransportFactory transportFactory;
    public final BatchBuilderFactory batchBuilder;
    public final Binding batchProvider;
    public final Binding batchSource;
    public final SetBinding batchSet;
    public final Binding batchExecutor;
    public final Binding batchRunner;
    public final BatchHandlerFactory batchHandler;
    public final Binding workerProvider;
    public final Binding workerSource;
    public final WorkerRegistryFactory workerRegistry;
    public final WorkerQueueFactory workerQueue;
    public final JobQueueFactory jobQueue;
    public final Binding jobProvider;
    public final JobManagerFactory jobManager;
    /**
     * Declared as a DelegateBinding rather than a Binding so the constructor can hand it out
     * before its delegate is known and set the delegate last; coordinator() reads through it.
     */
    public final DelegateBinding deferredHolder;
    public final Binding alarmProvider;
    public final Binding alarmScheduler;
    public final Binding timerProvider;
    public final Binding timerScheduler;
    public final Binding wakeupProvider;
    public final WakeupHelperFactory wakeupHelper;
    public final Binding reportProvider;
    public final Binding reportBuilder;
    public final Binding reportSender;
    public final Binding reportQueue;

    /**
     * moduleContext is not stored; it only seeds the file cache, rate limiter, retry policy and
     * metrics recorder factories. The scheduler is stored and also seeds the SSL helper, the DNS
     * resolver and the cache registry.
     */
    public AppComponent(AppModule appModule, ConfigModule configModule, ModuleContext moduleContext, Scheduler scheduler, ComponentContext context) {
        this.appModule = appModule;
        this.configModule = configModule;
        this.lock = new ComponentLock();
        this.scheduler = scheduler;
        this.context = context;

        Binding configBinding = appModule.configBinding;
        // Built first because requestBuilder and sessionManager take it. The modules are read both
        // through the parameters and through the fields, which hold the same references.
        this.configProvider = MemoizedBinding.of(new ConfigProviderFactory(configBinding, 0));

        this.fileCacheFactory = new FileCacheFactory(moduleContext);
        this.cacheLoader = new CacheLoaderFactory(context);
        // The cache chain runs in dependency order. cacheStore takes the file cache and the
        // loader, cacheKeyer takes cacheStore, and networkClient takes cacheKeyer, so these lines
        // cannot be reordered.
        this.cacheStore = MemoizedBinding.of(new CacheStoreFactory(fileCacheFactory, cacheLoader));
        this.cacheKeyer = new CacheKeyerFactory(cacheStore);
        this.networkClient = MemoizedBinding.of(new NetworkClientFactory(context, cacheKeyer, 2));

        SchedulerSource schedulerSource = appModule.schedulerSource;
        // Read once here and reused later by workerProvider, so both receive the same shared
        // binding.
        StaticBinding staticBinding = StaticBindings.shared;
        this.requestHandler = MemoizedBinding.of(new RequestHandlerFactory(fileCacheFactory, schedulerSource, networkClient, staticBinding));

        ContextBinding lockSource = appModule.contextBinding;
        this.responseParser = MemoizedBinding.of(new ResponseParserFactory(lockSource, requestHandler, 0));
        HttpSource httpSource = HttpSources.shared;
        this.requestBuilder = MemoizedBinding.of(new RequestBuilderFactory(requestHandler, configProvider, httpSource, 1));

        Binding cacheStoreBinding = appModule.storeBinding;
        Binding networkBinding = appModule.networkBinding;
        // sessionManager combines config, response parsing, request building and two appModule
        // bindings. It is later passed to tokenProvider, uriBuilder, batchSource and batchRunner.
        this.sessionManager = MemoizedBinding.of(new SessionManagerFactory(configProvider, responseParser, cacheStoreBinding, requestBuilder, networkBinding));

        // Captured once. The same contextSource value goes to the token provider, interceptor
        // factory, URI builder, protocol selector, sink provider, source provider, proxy router
        // and TLS provider. It also goes to the request, response factory and error providers.
        // Reassigning ContextSources.current after this line does not change what they were given.
        ContextSource contextSource = ContextSources.current;
        this.tokenProvider = MemoizedBinding.of(new TokenProviderFactory(sessionManager, contextSource, networkClient, 0));

        Binding dispatcherBinding = configModule.dispatcherBinding;
        DnsResolverFactory sslBinding = appModule.sslBinding;
        this.signalSource = MemoizedBinding.of(new SignalSourceFactory(dispatcherBinding, fileCacheFactory, sslBinding, 1));
        this.eventBus = MemoizedBinding.of(new EventBusFactory(lock, signalSource, 1));

        int count = SetBinding.defaultSize;
        // Each SetBinding is built from two lists, here one item and three extras. The initial
        // ArrayList capacities match the number of adds but are only sizing hints, so adding a
        // contributor needs no capacity change. eventBus goes in the items list, while
        // tokenProvider joins the configModule entries among the extras.
        List listenerItems = new ArrayList<>(1);
        List listenerExtras = new ArrayList<>(3);
        listenerExtras.add(configModule.listenerSetFirst);
        listenerExtras.add(configModule.listenerSetSecond);
        listenerExtras.add(tokenProvider);
        listenerItems.add(eventBus);
        this.listenerSet = new SetBinding(listenerItems, listenerExtras);
        this.eventTransformer = MemoizedBinding.of(new EventTransformerFactory(listenerSet, 0));

        // Reused directly by the filter provider, the certificate provider and transportFactory.
        // The header, timeout, retry, spec and response providers receive it under the alias
        // emptySetBinding.
        this.emptySetProvider = MemoizedBinding.of(EmptySetFactory.INSTANCE);
        Binding filterCacheBinding = appModule.storeBinding;
        this.filterProvider = MemoizedBinding.of(new FilterProviderFactory(emptySetProvider, filterCacheBinding, 0));

        this.rateLimiter = new RateLimiterFactory(moduleContext);
        this.retryPolicy = new RetryPolicyFactory(moduleContext);
        Binding rateBinding = appModule.rateBinding;
        Binding retryBinding = appModule.retryBinding;
        Binding connectionBinding = configModule.connectionBinding;
        // The connection pool takes appModule's rate and retry bindings, the locally built
        // retryPolicy and configModule's connection binding; the dispatcher and batchRunner also
        // read that connection binding.
        this.connectionPool = MemoizedBinding.of(new ConnectionPoolFactory(rateBinding, retryBinding, fileCacheFactory, retryPolicy, connectionBinding, 1));

        // Both helpers take the same scheduler passed to the constructor, and both are passed on
        // to the dispatcher.
        this.sslHelper = new SslHelperFactory(scheduler, 1);
        this.dnsResolver = new DnsResolverFactory(scheduler, 1);

        // Locals gathered for the dispatcher. sessionManagerRef and emptySetBinding are not passed
        // to it; they serve the later URI builder and the providers built on the empty set.
        ContextBinding lockSource2 = appModule.contextBinding;
        Binding cacheStoreRef = appModule.storeBinding;
        Binding fileCacheBinding = appModule.fileCacheBinding;
        Binding optionsBinding = configModule.optionsBinding;
        Binding handlerBinding = appModule.handlerBinding;
        Binding sessionManagerRef = sessionManager;
        Binding detailsBinding = configModule.detailsBinding;
        HostnameFactory hostnameBinding = appModule.hostnameBinding;
        Binding emptySetBinding = emptySetProvider;
        Binding connectionBinding2 = configModule.connectionBinding;

        // The dispatcher is the hub for several later factories: the interceptor factory, event
        // relay, source provider, TLS provider and response factory each take it.
        this.dispatcher = MemoizedBinding.of(new DispatcherFactory(lockSource2, cacheStoreRef, fileCacheBinding, rateLimiter, fileCacheFactory,
                optionsBinding, connectionPool, sslHelper, dnsResolver, handlerBinding, detailsBinding, hostnameBinding,
                connectionBinding2));

        this.interceptorFactory = new InterceptorFactory(dispatcher, contextSource, 0);

        // interceptorSet holds the first configModule entry, filterProvider and interceptorFactory
        // as items, and the second and third configModule entries as extras.
        List interceptorItems = new ArrayList<>(3);
        List interceptorExtras = new ArrayList<>(2);
        interceptorItems.add(configModule.interceptorSetFirst);
        interceptorExtras.add(configModule.interceptorSetSecond);
        interceptorExtras.add(configModule.interceptorSetThird);
        interceptorItems.add(filterProvider);
        interceptorItems.add(interceptorFactory);
        this.interceptorSet = new SetBinding(interceptorItems, interceptorExtras);
        // ProviderFactory with type 1 casts its dependency to SetBinding and wraps that set's
        // get() result in a ListenerGroup, so authenticator yields a ListenerGroup over
        // interceptorSet. It then feeds sslConfig and both report providers.
        this.authenticator = MemoizedBinding.of(new ProviderFactory(interceptorSet, 1));

        AppModule appForPinger = this.appModule;
        ContextBinding lockSource3 = appForPinger.contextBinding;
        Binding pingBinding = appForPinger.pingBinding;
        Binding workBinding = appForPinger.workBinding;
        Binding rateBindingForPinger = appForPinger.rateBinding;
        // The pinger and the key store share rateLimiter and fileCacheFactory. wrapperProvider,
        // protocolSelector, requestProvider and errorProvider each take both of them, so both must
        // exist before any of those.
        this.pingerProvider = MemoizedBinding.of(new PingerFactory(lockSource3, pingBinding, workBinding, rateLimiter, fileCacheFactory, rateBindingForPinger));

        AppModule appForKeyStore = this.appModule;
        ContextBinding lockSource4 = appForKeyStore.contextBinding;
        Binding pingBindingForKeyStore = appForKeyStore.pingBinding;
        Binding rateBindingForKeyStore = appForKeyStore.rateBinding;
        Binding cacheLoaderBinding = appForKeyStore.cacheLoaderBinding;
        Binding schedulerBinding = this.configModule.schedulerBinding;
        this.keyStoreProvider = MemoizedBinding.of(new KeyStoreFactory(lockSource4, pingBindingForKeyStore, rateLimiter, fileCacheFactory, rateBindingForKeyStore, cacheLoaderBinding, schedulerBinding, 0));

        this.wrapperProvider = MemoizedBinding.of(new WrapperFactory(pingerProvider, keyStoreProvider, 0));
        Binding cacheStoreBinding3 = this.appModule.storeBinding;
        this.headerProvider = MemoizedBinding.of(new HeaderFactory(emptySetBinding, cacheStoreBinding3, 0));
        this.eventRelay = new EventRelayFactory(dispatcher);

        // handlerSet has five items: two configModule entries plus the wrapper, header and event
        // relay providers. It has two configModule extras. The resulting cookieJar later reaches
        // batchRunner and both report providers.
        List handlerItems = new ArrayList<>(5);
        List handlerExtras = new ArrayList<>(2);
        handlerItems.add(this.configModule.handlerSetFirst);
        handlerItems.add(this.configModule.handlerSetSecond);
        handlerExtras.add(this.configModule.handlerSetThird);
        handlerExtras.add(this.configModule.handlerSetFourth);
        handlerItems.add(wrapperProvider);
        handlerItems.add(headerProvider);
        handlerItems.add(eventRelay);
        this.handlerSet = new SetBinding(handlerItems, handlerExtras);
        this.cookieJar = MemoizedBinding.of(new CookieJarFactory(handlerSet, 1));

        this.uriBuilder = MemoizedBinding.of(new UriBuilderFactory(sessionManagerRef, contextSource, networkClient, 0));
        this.protocolSelector = MemoizedBinding.of(new ProtocolSelectorFactory(pingerProvider, contextSource, keyStoreProvider, 0));

        Binding cacheStoreBinding4 = this.appModule.storeBinding;
        this.timeoutPolicy = MemoizedBinding.of(new TimeoutPolicyFactory(emptySetBinding, cacheStoreBinding4, 0));
        Binding cacheStoreBinding5 = this.appModule.storeBinding;
        this.retryProvider = MemoizedBinding.of(new RetryProviderFactory(emptySetBinding, cacheStoreBinding5, 0));
        // The clock feeds sinkProvider here and the coordinator at the end.
        this.clock = MemoizedBinding.of(ClockFactory.INSTANCE);
        this.sinkProvider = new SinkProviderFactory(clock, contextSource, 1);

        // sinkSet has retryProvider and sinkProvider as items and a single configModule entry as
        // extras; sinkFactory then feeds logHandler.
        List sinkItems = new ArrayList<>(2);
        List sinkExtras = new ArrayList<>(1);
        sinkExtras.add(this.configModule.sinkSetEntry);
        sinkItems.add(retryProvider);
        sinkItems.add(sinkProvider);
        this.sinkSet = new SetBinding(sinkItems, sinkExtras);
        this.sinkFactory = MemoizedBinding.of(new SinkBuilderFactory(sinkSet, fileCacheFactory, 0));

        this.logHandler = new LogHandlerFactory(sinkFactory, 0);
        this.sourceProvider = new SourceProviderFactory(dispatcher, contextSource, 0);

        // One cache registry, built from the scheduler, is shared by the data store provider, job
        // queue, job manager, alarm, timer and wakeup providers and the coordinator.
        this.cacheRegistry = new CacheRegistryFactory(scheduler);
        this.dataStoreProvider = MemoizedBinding.of(new DataStoreProviderFactory(cacheRegistry, cacheKeyer, 1));
        this.dataStore = new DataStoreFactory(context, dataStoreProvider, 1);

        // listenerSetTwo has seven items: two configModule entries plus the protocol selector,
        // timeout policy, log handler, source provider and data store. Its three extras are two
        // configModule entries and uriBuilder. hostProvider is built on it and later goes into
        // batchRunner.
        List listenerTwoItems = new ArrayList<>(7);
        List listenerTwoExtras = new ArrayList<>(3);
        listenerTwoItems.add(this.configModule.listenerSetTwoFirst);
        listenerTwoItems.add(this.configModule.listenerSetTwoSecond);
        listenerTwoExtras.add(this.configModule.listenerSetTwoThird);
        listenerTwoExtras.add(this.configModule.listenerSetTwoFourth);
        listenerTwoExtras.add(uriBuilder);
        listenerTwoItems.add(protocolSelector);
        listenerTwoItems.add(timeoutPolicy);
        listenerTwoItems.add(logHandler);
        listenerTwoItems.add(sourceProvider);
        listenerTwoItems.add(dataStore);
        this.listenerSetTwo = new SetBinding(listenerTwoItems, listenerTwoExtras);
        this.hostProvider = MemoizedBinding.of(new SslHelperFactory(listenerSetTwo, 0));

        Binding protocolBinding = this.appModule.retryBinding;
        this.proxyProvider = MemoizedBinding.of(new ProxyProviderFactory(fileCacheFactory, protocolBinding, 1));
        this.proxyRouter = new ProxyRouterFactory(proxyProvider, contextSource, 0);

        // proxySet and certSet each pair one local provider in items with one configModule entry
        // in extras.
        List proxyItems = new ArrayList<>(1);
        List proxyExtras = new ArrayList<>(1);
        proxyExtras.add(this.configModule.proxySetEntry);
        proxyItems.add(proxyRouter);
        this.proxySet = new SetBinding(proxyItems, proxyExtras);
        this.sslSocketProvider = MemoizedBinding.of(new SslSocketProviderFactory(proxySet, 1));

        Binding cacheStoreBinding6 = this.appModule.storeBinding;
        this.certificateProvider = MemoizedBinding.of(new ProxyProviderFactory(emptySetProvider, cacheStoreBinding6, 0));
        List certItems = new ArrayList<>(1);
        List certExtras = new ArrayList<>(1);
        certExtras.add(this.configModule.certSetEntry);
        certItems.add(certificateProvider);
        this.certSet = new SetBinding(certItems, certExtras);
        this.certChecker = MemoizedBinding.of(new EventTransformerFactory(certSet, 1));
        this.hostnameVerifier = MemoizedBinding.of(new HostnameVerifierFactory(lock, signalSource, 1));
        this.tlsProvider = new TlsProviderFactory(dispatcher, contextSource, 0);

        // The configModule entries are split by position. The first three and the seventh go to
        // items together with hostnameVerifier and tlsProvider, six in all. The fourth to sixth
        // fill the three extras.
        List tlsItems = new ArrayList<>(6);
        List tlsExtras = new ArrayList<>(3);
        tlsItems.add(this.configModule.tlsSetFirst);
        tlsItems.add(this.configModule.tlsSetSecond);
        tlsItems.add(this.configModule.tlsSetThird);
        tlsExtras.add(this.configModule.tlsSetFourth);
        tlsExtras.add(this.configModule.tlsSetFifth);
        tlsExtras.add(this.configModule.tlsSetSixth);
        tlsItems.add(this.configModule.tlsSetSeventh);
        tlsItems.add(this.hostnameVerifier);
        tlsItems.add(this.tlsProvider);
        this.tlsSet = new SetBinding(tlsItems, tlsExtras);
        // trustManager is consumed by transportFactory. sslConfig takes the authenticator and in
        // turn feeds connectionSpec, which joins specSet below.
        this.trustManager = MemoizedBinding.of(new TrustManagerBindingFactory(tlsSet, 1));
        this.sslConfig = MemoizedBinding.of(new SslConfigFactory(authenticator, 0));
        this.connectionSpec = new ConnectionSpecFactory(sslConfig);

        Binding cacheStoreBinding7 = this.appModule.storeBinding;
        this.specProvider = MemoizedBinding.of(new SpecProviderFactory(emptySetBinding, cacheStoreBinding7, 0));
        List specItems = new ArrayList<>(2);
        List specExtras = new ArrayList<>(1);
        specExtras.add(this.configModule.specSetEntry);
        specItems.add(this.connectionSpec);
        specItems.add(this.specProvider);
        this.specSet = new SetBinding(specItems, specExtras);
        this.sessionProvider = MemoizedBinding.of(new SessionProviderFactory(specSet, 0));

        // Collections.emptyList() returns an immutable list. Adding an item here, or to the other
        // lists made this way, throws UnsupportedOperationException; replace it with an ArrayList
        // first.
        List emptyItems = Collections.emptyList();
        List emptyExtras = new ArrayList<>(1);
        emptyExtras.add(this.configModule.emptySetTwoEntry);
        this.emptySetTwo = new SetBinding(emptyItems, emptyExtras);
        this.sessionCache = MemoizedBinding.of(new SessionCacheFactory(emptySetTwo));

        this.requestProvider = MemoizedBinding.of(new RequestProviderFactory(pingerProvider, contextSource, keyStoreProvider, 0));
        List requestItems = new ArrayList<>(1);
        List requestExtras = Collections.emptyList();
        requestItems.add(requestProvider);
        this.requestSet = new SetBinding(requestItems, requestExtras);
        this.requestFactory = MemoizedBinding.of(new RequestFactoryProvider(requestSet, 0));

        Binding cacheStoreBinding8 = this.appModule.storeBinding;
        this.responseProvider = MemoizedBinding.of(new ResponseProviderFactory(emptySetBinding, cacheStoreBinding8, 1));
        this.responseFactory = new ResponseFactoryProvider(dispatcher, contextSource, 0);
        // responseSet holds responseProvider and responseFactory as items and one configModule
        // entry as extras. responseHandler wraps it, and together with errorSet and appModule's
        // file cache binding it builds errorHandler.
        List responseItems = new ArrayList<>(2);
        List responseExtras = new ArrayList<>(1);
        responseExtras.add(this.configModule.responseSetEntry);
        responseItems.add(responseProvider);
        responseItems.add(responseFactory);
        this.responseSet = new SetBinding(responseItems, responseExtras);
        this.responseHandler = new ResponseHandlerFactory(responseSet);

        this.errorProvider = MemoizedBinding.of(new ErrorProviderFactory(pingerProvider, contextSource, keyStoreProvider, 0));
        List errorItems = new ArrayList<>(1);
        List errorExtras = Collections.emptyList();
        errorItems.add(errorProvider);
        this.errorSet = new SetBinding(errorItems, errorExtras);

        Binding fileCacheForErrors = this.appModule.fileCacheBinding;
        this.errorHandler = MemoizedBinding.of(new ErrorHandlerFactory(responseHandler, errorSet, fileCacheForErrors));

        // Built before loggerHub because the hub takes it; the alarm provider, alarm scheduler and
        // timer provider receive it later.
        this.metricsRecorder = new MetricsRecorderFactory(moduleContext);
        Binding batchBinding = this.configModule.batchBinding;
        this.loggerHub = new LoggerHubFactory(fileCacheFactory, metricsRecorder, batchBinding, retryPolicy);

        List loggerItems = new ArrayList<>(1);
        List loggerExtras = new ArrayList<>(1);
        // The first configModule logger entry goes to extras and the second to items.
        loggerExtras.add(this.configModule.loggerSetFirst);
        loggerItems.add(this.configModule.loggerSetSecond);
        this.loggerSet = new SetBinding(loggerItems, loggerExtras);
        this.loggerRouter = new LoggerRouterFactory(loggerSet);

        TransportConfig transportBinding = this.configModule.transportBinding;
        // Gathers eight dependencies, among them the rate limiter, file cache, event transformer,
        // trust manager and logger hub. Within this constructor its only consumer is the
        // coordinator.
        this.transportFactory = new TransportFactory(rateLimiter, fileCacheFactory, eventTransformer, trustManager,
                transportBinding, loggerHub, emptySetProvider, loggerRouter);

        this.batchBuilder = new BatchBuilderFactory(context);
        Binding networkBinding2 = this.appModule.networkBinding;
        this.batchProvider = MemoizedBinding.of(new ProxyProviderFactory(batchBuilder, networkBinding2, 2));
        this.batchSource = MemoizedBinding.of(new BatchSourceFactory(sessionManager, networkClient));

        // batchSet has no items. Its two extras are a configModule entry and batchSource, which
        // joins sessionManager and networkClient.
        List batchItems = Collections.emptyList();
        List batchExtras = new ArrayList<>(2);
        batchExtras.add(this.configModule.batchSetEntry);
        batchExtras.add(batchSource);
        this.batchSet = new SetBinding(batchItems, batchExtras);

        Binding dispatcherBinding2 = this.configModule.dispatcherBinding;
        this.batchExecutor = MemoizedBinding.of(new RequestProviderFactory(dispatcherBinding2, batchSet, fileCacheFactory, 1));
        ConfigModule configForBatchRunner = this.configModule;
        Binding dispatcherBinding3 = configForBatchRunner.dispatcherBinding;
        CertificateBinding certBinding = configForBatchRunner.certBinding;
        AppModule appForBatchRunner = this.appModule;
        Binding handlerBinding2 = appForBatchRunner.handlerBinding;
        SchedulerSource schedulerSource2 = appForBatchRunner.schedulerSource;
        DeviceBinding deviceBinding = configForBatchRunner.deviceBinding;
        Binding networkBinding3 = appForBatchRunner.networkBinding;
        Binding protocolBinding2 = appForBatchRunner.retryBinding;
        Binding connBinding3 = configForBatchRunner.connectionBinding;

        // batchRunner takes eighteen arguments, including batchExecutor, batchProvider,
        // hostProvider, cookieJar and certChecker, so it is built only after all of them.
        // batchHandler wraps it and goes to workerRegistry and the coordinator.
        this.batchRunner = MemoizedBinding.of(new BatchRunnerFactory(dispatcherBinding3, certBinding, cacheLoader, batchBuilder, cacheRegistry,
                handlerBinding2, hostProvider, cookieJar, certChecker, fileCacheFactory, schedulerSource2, deviceBinding,
                sessionManager, batchProvider, networkBinding3, batchExecutor,
                protocolBinding2, connBinding3));

        this.batchHandler = new BatchHandlerFactory(batchRunner);

        SchedulerSource schedulerSource3 = this.appModule.schedulerSource;
        // Reuses the staticBinding read near the top; workerSource builds on this provider.
        this.workerProvider = MemoizedBinding.of(new WorkerProviderFactory(schedulerSource3, staticBinding, 0));

        AppModule appForWorkerSource = this.appModule;
        Binding cacheStoreBinding9 = appForWorkerSource.storeBinding;
        Binding dispatcherBinding4 = this.configModule.dispatcherBinding;
        Binding networkBinding4 = appForWorkerSource.networkBinding;
        this.workerSource = MemoizedBinding.of(new WorkerSourceFactory(workerProvider, cacheStoreBinding9, dispatcherBinding4, networkBinding4, 1));

        ConfigModule configForWorkers = this.configModule;
        Binding workerBinding = configForWorkers.workerBinding;
        // workerRegistry and workerQueue both read configModule.workerBinding and share
        // batchBuilder. Only the registry takes workerSource and batchHandler. Both then go into
        // jobManager.
        this.workerRegistry = new WorkerRegistryFactory(workerBinding, batchBuilder, workerSource, batchHandler);
        Binding workerBindingForQueue = configForWorkers.workerBinding;
        this.workerQueue = new WorkerQueueFactory(workerBindingForQueue, batchBuilder);

        this.jobQueue = new JobQueueFactory(cacheRegistry);
        this.jobProvider = MemoizedBinding.of(new CookieJarFactory(jobQueue, 3));

        AppModule appForJobManager = this.appModule;
        DataStoreSource dataStoreSource = appForJobManager.dataStoreSource;
        DeviceBinding deviceConfig = this.configModule.deviceBinding;
        CacheRegistryFactory cacheRegistryRef = cacheRegistry;
        Binding cacheStoreBinding10 = appForJobManager.storeBinding;

        // jobManager pulls together the data store source, device binding, cache keyer, cache
        // registry, worker registry and queue, store binding and job provider. wakeupProvider and
        // the coordinator both take it.
        this.jobManager = new JobManagerFactory(dataStoreSource, deviceConfig, cacheKeyer, cacheRegistryRef, workerRegistry, workerQueue, cacheStoreBinding10, jobProvider);
        // Created empty and handed to the alarm, timer and wakeup providers before any delegate
        // exists. Those five bindings are then arguments of coordinatorProvider, and the holder
        // lets them reach it without a construction cycle.
        this.deferredHolder = new DelegateBinding();
        this.alarmProvider = MemoizedBinding.of(new AlarmProviderFactory(metricsRecorder, deferredHolder, cacheRegistryRef));
        this.alarmScheduler = MemoizedBinding.of(new AlarmSchedulerFactory(metricsRecorder, deferredHolder, cacheRegistry, 1));
        this.timerProvider = MemoizedBinding.of(new TimerProviderFactory(metricsRecorder, deferredHolder, cacheRegistry, 1));
        this.timerScheduler = MemoizedBinding.of(new DataStoreProviderFactory(deferredHolder, cacheRegistry, 2));
        ContextBinding lockSource5 = appModule.contextBinding;
        this.wakeupProvider = MemoizedBinding.of(new WakeupProviderFactory(lockSource5, cacheRegistry, jobManager, deferredHolder));
        AppModule appForWakeup = this.appModule;
        ContextBinding lockSource6 = appForWakeup.contextBinding;
        ConfigModule configForWakeup = this.configModule;
        DeviceBinding deviceBindingForWakeup = configForWakeup.deviceBinding;
        // Aliased here and used at the end by reportSender.
        Binding workerSourceBinding = workerSource;

        this.wakeupHelper = new WakeupHelperFactory(lockSource6, deviceBindingForWakeup);
        Binding cacheStoreBinding11 = appForWakeup.storeBinding;
        CertificateBinding certBinding2 = configForWakeup.certBinding;
        Binding handlerBinding3 = appForWakeup.handlerBinding;
        SchedulerSource schedulerSource4 = appForWakeup.schedulerSource;
        ContextBinding lockSource7 = appForWakeup.contextBinding;
        Binding requestSetBinding = appForWakeup.requestSetBinding;

        // The coordinator depends on bindings that read the delegate, so it is set after they exist.
        Binding coordinatorProvider = MemoizedBinding.of(new CoordinatorFactory(transportFactory, cacheStoreBinding11, cacheRegistryRef,
                batchHandler, jobManager, cacheKeyer, certBinding2, alarmProvider, alarmScheduler, timerProvider,
                timerScheduler, wakeupProvider, wakeupHelper, handlerBinding3, schedulerSource4,
                lockSource7, jobProvider, clock, requestSetBinding));
        // coordinatorProvider is stored in no field. After this call it is reached through
        // deferredHolder, both by coordinator() and by the five bindings given the holder earlier.
        DelegateBinding.setDelegate(deferredHolder, coordinatorProvider);

        ConfigModule configForReports = this.configModule;
        Binding reportBinding = configForReports.reportBinding;
        Binding reportBinding2 = configForReports.reportConfigBinding;
        // reportProvider and reportQueue share cookieJar, authenticator, both configModule report
        // bindings and sessionProvider. The provider adds fileCacheFactory and retryPolicy, while
        // the queue adds certChecker.
        this.reportProvider = MemoizedBinding.of(new ReportProviderFactory(cookieJar, authenticator, reportBinding, sessionProvider, reportBinding2, fileCacheFactory, retryPolicy));
        Binding dispatcherBinding5 = this.configModule.dispatcherBinding;
        this.reportBuilder = MemoizedBinding.of(new SinkBuilderFactory(dispatcherBinding5, fileCacheFactory, 1));
        Binding cacheStoreBinding12 = this.appModule.storeBinding;
        // reportSender depends on reportBuilder, built just above from configModule's dispatcher
        // binding, and on workerSource through its alias.
        this.reportSender = MemoizedBinding.of(new TokenProviderFactory(cacheStoreBinding12, workerSourceBinding, reportBuilder, 1));
        ConfigModule configForReportQueue = this.configModule;
        Binding reportBinding3 = configForReportQueue.reportBinding;
        Binding reportBinding4 = configForReportQueue.reportConfigBinding;
        this.reportQueue = MemoizedBinding.of(new ReportQueueFactory(cookieJar, authenticator, reportBinding3, sessionProvider, reportBinding4, certChecker, 1));
    }

    @Override
    public Coordinator coordinator() {
        // The cast holds only if the delegate set at the end of the constructor yields a
        // Coordinator; anything else throws ClassCastException here.
        return (Coordinator) deferredHolder.get();
    }

    @Override
    public RequestComponent requestComponent() {
        throw null;
    }

    @Override
    public RenderingComponent renderingComponent() {
        throw null;
    }

    @Override
    public ServingComponent servingComponent() {
        throw null;
    }
}
