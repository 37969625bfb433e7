/*
 * Serves interpretation history from memory, with no storage behind it. Six sample conversations
 * sit in a set, and a state flow publishes the histories sorted by timestamp. The flow starts with
 * generated entries instead of that set. The first add or remove replaces them with the set's
 * sorted contents. Each add or remove changes the set first and then pushes a fresh sorted
 * snapshot through a compare-and-set loop. Listening sessions are a fixed two-entry list rebuilt
 * on each call.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.CommonContract.InterpretationParticipant
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlin.random.Random

class MockedHistoryRepositoryImpl : HistoryRepositoryImpl() {
    companion object {
        private const val TAG = "MockedHistoryRepositoryImpl"
    }

    /**
     * A set, so adding a history equal to one already held, by ConversationHistory's equality,
     * leaves the contents unchanged.
     */
    private val interpretationHistories = mutableSetOf(
        ConversationHistory(
            1700631326000,
            InterpretationParticipant.HOST,
            inputText = "안녕",
            inputLanguageCode = "ko-KR",
            translatedText = "hi",
            translatedLanguageCode = "en-US",
        ),
        ConversationHistory(
            1700631332000,
            InterpretationParticipant.GUEST,
            inputText = "how are you",
            inputLanguageCode = "en-US",
            translatedText = "어떻게 지내세요?",
            translatedLanguageCode = "ko-KR",
        ),
        ConversationHistory(
            1700631340000,
            InterpretationParticipant.HOST,
            inputText = "요새 일이 바빠서 정신이 없어요",
            inputLanguageCode = "ko-KR",
            translatedText = "I'm so busy with work these days that I'm out of my mind.",
            translatedLanguageCode = "en-US",
        ),
        ConversationHistory(
            1700631351000,
            InterpretationParticipant.GUEST,
            inputText = "If you have time, please visit our restaurant.",
            inputLanguageCode = "en-US",
            translatedText = "시간 되시면 저희 식당에 꼭 들러주세요.",
            translatedLanguageCode = "ko-KR",
        ),
        ConversationHistory(
            1700631357000,
            InterpretationParticipant.HOST,
            inputText = "물론이죠. 음식점 이름을 알려주시겠어요",
            inputLanguageCode = "ko-KR",
            translatedText = "Sure. Can you tell me the name of the restaurant?",
            translatedLanguageCode = "en-US",
        ),
        ConversationHistory(
            1700631368000,
            InterpretationParticipant.GUEST,
            inputText = "The name of the restaurant is Gabojeong.",
            inputLanguageCode = "en-US",
            translatedText = "식당 이름은 가보정 입니다.",
            translatedLanguageCode = "ko-KR",
        ),
    )
    /**
     * Seeded from makeHistory(1), which returns two entries, not from interpretationHistories. The
     * six entries above are not seen until the first add or remove. Sorting is needed because
     * makeHistory returns entries newest-first.
     */
    private val historyFlow = MutableStateFlow<List<ConversationHistory>>(
        makeHistory(1).sortedBy { it.timestamp }
    )

    /**
     * Builds count + 1 entries, because the range 0..count is inclusive: count = 1 gives two.
     * Timestamps walk backward from the current time, so the list comes out newest-first. Speaker,
     * text and translation are chosen independently, so a translation does not match its text.
     */
    fun makeHistory(count: Int): List<ConversationHistory> {
        val texts = listOf(
            "안녕하세요. 시청역 가는길을 알려주실수 있나요?",
            "직진 후 우회전 하시면 되세요.",
            "안녕하세요. 체크인 하려고 합니다.",
            "안녕하세요 오늘 날씨가 좋네요",
            "오늘 점심은 어떠셨나요?",
            "안녕하세요!",
            "반갑습니다.",
            "좋은 아침이에요.",
            "점심 맛있게 드셨나요?",
            "저녁 식사 준비하셨나요?",
            "잘 지내셨나요?",
            "어떻게 지내시나요?",
            "오늘도 화이팅하세요!",
            "수고하셨습니다.",
            "안녕히 가세요.",
        )
        val translations = listOf(
            "Good morning!",
            "How are you doing today?",
            "Have a great day ahead!",
            "Did you sleep well last night?",
            "What's new in your life?",
            "I hope everything is going well for you.",
            "It's nice to see you again!",
            "Let me know if there's anything I can help with.",
            "Keep up the good work!",
            "Don't forget to take care of yourself.",
            "Stay positive and keep smiling.",
            "Life is too short, enjoy every moment of it.",
            "Make each day count, my friend.",
            "Remember, you're not alone.",
            "We're here for each other.",
            "No matter what happens, stay strong.",
            "Always believe in yourself.",
            "Dream big and never give up.",
            "The future looks bright for you.",
            "Thank you for being such a wonderful person.",
            "Take time to appreciate the little things in life."
        )

        val list = mutableListOf<ConversationHistory>()
        var timestamp = System.currentTimeMillis()
        // fixed seed, so the mocked history is the same on every run
        val random = Random(190283)

        (0..count).forEach {
            // nextLong's upper bound is exclusive, so each step is 6000 to 11000 ms. The first
            // entry lands 6 to 11 seconds before now.
            timestamp -= random.nextLong(6_000L, 11_001L)
            // nextInt can be negative, and a negative odd value gives -1 from % 2, which is not 0.
            // Any odd value therefore picks GUEST.
            list.add(
                ConversationHistory(
                    timestamp,
                    if (random.nextInt() % 2 == 0) InterpretationParticipant.HOST
                    else InterpretationParticipant.GUEST,
                    texts[random.nextInt(texts.size)],
                    "ko-KR",
                    translations[random.nextInt(translations.size)],
                    "en-US",
                )
            )
        }

        return list
    }

    /**
     * The set is updated before the snapshot is taken, so the published list includes the new
     * history.
     */
    override suspend fun addConversationHistory(history: ConversationHistory) {
        interpretationHistories.add(history)
        // compareAndSet fails if another writer replaced the value after it was read. The loop
        // then retries with a newly sorted copy of the set.
        while (true) {
            val previous = historyFlow.value
            if (historyFlow.compareAndSet(
                    previous,
                    interpretationHistories.sortedBy { it.timestamp })
            ) {
                break
            }
        }
    }

    override fun getConversationHistories(): Flow<List<ConversationHistory>> = historyFlow

    /**
     * Both sessions are timestamped at call time, the second 24 h (86,400,000 ms) earlier. flowOf
     * emits this list once and completes.
     */
    override fun getListeningSessions(): Flow<List<ListeningSession>> {
        val sessions = listOf(
            ListeningSession(
                timestamp = System.currentTimeMillis(),
                inputLanguageCode = "ko-KR",
                translatedLanguageCode = "en-US",
            ),
            ListeningSession(
                timestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000,
                inputLanguageCode = "ko-KR",
                translatedLanguageCode = "en-US",
            ),
        )
        return flowOf(sessions)
    }

    /**
     * Timestamps that match nothing are ignored. Generated entries exist only in the flow, never
     * in the set, so any removal drops them from the published list.
     */
    override suspend fun removeConversationHistories(timestaps: List<Long>) {
        interpretationHistories.removeIf { timestaps.contains(it.timestamp) }
        while (true) {
            val previous = historyFlow.value
            if (historyFlow.compareAndSet(
                    previous,
                    interpretationHistories.sortedBy { it.timestamp })
            ) {
                break
            }
        }
    }
}
