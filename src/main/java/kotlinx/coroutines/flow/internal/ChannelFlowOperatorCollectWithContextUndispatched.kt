package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Hands the collector to the operator's own flowCollect
internal suspend fun ChannelFlowOperator<*, *>.collectUndispatched(collector: FlowCollector<*>) = flowCollect(collector)
